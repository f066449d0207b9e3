package mobi.caltetra.vestifmcore.domainlayer.providers;

import java.util.Date;
import java.util.List;

import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;
import mobi.caltetra.vestifmcore.datalayer.api.response.CultradioPlayingProgram;
import mobi.caltetra.vestifmcore.datalayer.api.response.Schedule;
import mobi.caltetra.vestifmcore.domainlayer.models.ArticleItem;
import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.domainlayer.models.ScheduleData;

import rx.Observable;

/**
 * Vestifm, Cultradio and Radiorus each have separate banner and schedule calls. Dates are passed
 * as strings.
 */
public interface InfoDp {

    Observable<Program> getCurrentProgram();

    /**
     * Nested list: the outer list groups inner lists of Schedule.
     */
    Observable<List<List<Schedule>>> getSchedule();

    Observable<List<ArticleItem>> getNews(String id);

    Observable<List<Broadcasting>> getBroadcasting(String id);

    Observable<List<Banner>> getVestifmBanners(String id);

    Observable<List<Banner>> getCultradioBanners(String id);

    Observable<List<Banner>> getRadiorusBanners(String id);

    Observable<CultradioPlayingProgram> getCultradioCurrentProgram();

    Observable<ScheduleData> getVestyfmSchedule(String date);

    /**
     * Combines a date string with fromDate and a day count.
     */
    Observable<ScheduleData> getVestyfmScheduleBackDays(String date, Date fromDate, int days);

    Observable<ScheduleData> getVestyfm2WeeksSchedule(String date1, String date2);

    Observable<ScheduleData> getCultradioSchedule(String date);

    Observable<ScheduleData> getRadiorusSchedule(String date);
}
