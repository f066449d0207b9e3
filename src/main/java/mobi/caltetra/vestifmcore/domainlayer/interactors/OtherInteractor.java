/*
 * Declares the remaining feeds as RxJava 1 observables: program schedules for today, up to seven
 * days, up to next week or a chosen day, plus current program updates, news, links, rubrics,
 * broadcasting frequencies, banners and network connectivity.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import com.github.pwittchen.reactivenetwork.library.Connectivity;

import java.util.List;

import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;
import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.domainlayer.models.Section;
import mobi.caltetra.vestifmcore.presentationlayer.models.ScheduleUI;

import rx.Observable;

public interface OtherInteractor {
    Observable<List<Program>> getScheduleToday();

    /**
     * Schedules that span several days arrive as a list of per-day program lists.
     */
    Observable<List<List<Program>>> getScheduleUpTo7Days();

    Observable<List<List<Program>>> getScheduleUpToNextWeekDays();

    Observable<Program> getCurrentProgramUpdates();

    Observable<Program> getCultradioProgramUpdates();

    Observable<List<String>> getNews(String url);

    Observable<List<Program>> getScheduleForwardDay(int newDay);

    Observable<List<Section>> getLinks();

    Observable<List<Section>> getRubrics();

    Observable<Connectivity> getNetworkConnectivityObserver();

    /**
     * The url of the page that lists the broadcasting frequencies.
     */
    Observable<List<Broadcasting>> getBroadcasting(String url);

    /**
     * Returns presentation-layer ScheduleUI models, unlike the Program-based schedule methods
     * above.
     */
    Observable<List<List<ScheduleUI>>> getSchedule();

    Observable<List<Banner>> getBanner();
}
