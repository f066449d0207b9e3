/*
 * Declares the rx-based data calls for station info: the current program, schedules, news,
 * broadcasting items, per-channel banners and schedule data.
 */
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
 * Vestifm, Cultradio and Radiorus each have separate banner and schedule calls. Each call is
 * given the url to request.
 */
public interface InfoDp {

    /**
     * Takes no url, as do getSchedule and getCultradioCurrentProgram.
     */
    Observable<Program> getCurrentProgram();

    /**
     * Emits schedules grouped as a list of lists.
     */
    Observable<List<List<Schedule>>> getSchedule();

    Observable<List<ArticleItem>> getNews(String url);

    Observable<List<Broadcasting>> getBroadcasting(String url);

    Observable<List<Banner>> getVestifmBanners(String url);

    Observable<List<Banner>> getCultradioBanners(String url);

    Observable<List<Banner>> getRadiorusBanners(String url);

    /**
     * Returns the Cultradio response type CultradioPlayingProgram rather than Program.
     */
    Observable<CultradioPlayingProgram> getCultradioCurrentProgram();

    Observable<ScheduleData> getVestyfmSchedule(String url);

    /**
     * Combines the url with fromDate and a day count.
     */
    Observable<ScheduleData> getVestyfmScheduleBackDays(String url, Date fromDate, int days);

    /**
     * Takes separate urls for this week and next week.
     */
    Observable<ScheduleData> getVestyfm2WeeksSchedule(String urlThisWeek, String urlNextWeek);

    Observable<ScheduleData> getCultradioSchedule(String url);

    Observable<ScheduleData> getRadiorusSchedule(String url);
}
