/*
 * Fetches radio station data through a REST API and an XML API and reshapes it for the domain
 * layer as RxJava 1 observables. Every public method passes its source through
 * dpUtils.handleError() and observeOn(provider.computation()), so results reach subscribers on the
 * computation scheduler. Schedule responses are cut into per-day groups by splitIntoDays or
 * groupScheduleList. A broadcasting HTML body is cut into list items, and parse turns each item
 * into a time and title pair. The app id read from resources in the constructor goes into the
 * current-program URL and the news query.
 */
package mobi.caltetra.vestifmcore.datalayer.providers;

import android.content.Context;
import android.util.Log;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.datalayer.api.XmlApi;
import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;
import mobi.caltetra.vestifmcore.datalayer.api.response.ArticleResponse;
import mobi.caltetra.vestifmcore.datalayer.api.response.CultradioPlayingProgram;
import mobi.caltetra.vestifmcore.datalayer.api.response.Schedule;
import mobi.caltetra.vestifmcore.domainlayer.models.ArticleItem;
import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.domainlayer.models.ScheduleData;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.presentationlayer.models.RemoteConfigModel;

import rx.Observable;

public class InfoDpImpl implements InfoDp {


    /**
     * Page size sent with each news request; it is also written to the debug log.
     */
    private static final int NEWS_LIMIT = 10;
    /**
     * Shared formatter that turns the from date of getVestyfmScheduleBackDays into day-month-year
     * text for the query.
     */
    private static final SimpleDateFormat QUERY_DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy");
    private final RestApi restApi;
    private final XmlApi xmlApi;
    private final DPUtils dpUtils;
    private final SchedulersProvider provider;
    /**
     * Read once in the constructor from the api_app_id integer resource; no method here reassigns
     * it.
     */
    private int apiAppId;

    public InfoDpImpl(Context context, RestApi restApi, XmlApi xmlApi, DPUtils dpUtils, SchedulersProvider provider) {
        this.restApi = restApi;
        this.xmlApi = xmlApi;
        this.dpUtils = dpUtils;
        this.provider = provider;
        this.apiAppId = context.getResources().getInteger(R.integer.api_app_id);
    }

    @Override
    public Observable<List<List<Schedule>>> getSchedule() {
        // The grouping runs inside fromCallable, so the checked ParseException from
        // groupScheduleList reaches subscribers as an error without a try block. concatMap emits
        // one grouped result per list, in the same order.
        return restApi
                .getScheduleList()
                .compose(dpUtils.<List<Schedule>>handleError())
                .observeOn(provider.computation())
                .concatMap(list -> Observable.fromCallable(() -> groupScheduleList(list)));
    }

    @Override
    public Observable<ScheduleData> getRadiorusSchedule(String url) {
        return restApi
                .getRadiorusSchedule(url)
                .compose(dpUtils.<ScheduleData>handleError())
                .observeOn(provider.computation());
    }

    @Override
    public Observable<ScheduleData> getCultradioSchedule(String url) {
        return restApi
                .getCultradioSchedule(url)
                .compose(dpUtils.<ScheduleData>handleError())
                .observeOn(provider.computation());
    }

    @Override
    public Observable<ScheduleData> getVestyfmSchedule(String url) {
        return restApi
                .getVestyfmSchedule(url)
                .compose(dpUtils.<ScheduleData>handleError())
                .observeOn(provider.computation());
    }

    @Override
    public Observable<ScheduleData> getVestyfm2WeeksSchedule(String urlThisWeek, String urlNextWeek) {

        // concat requests next week only after this week's request completes, so this week's days
        // are emitted first. Each response is split into one ScheduleData per day. Here
        // handleError comes after the split, so it sees errors from both requests and from the
        // splitting.
        return Observable
                .concat(restApi.getVestyfmThisWeekSchedule(urlThisWeek), restApi.getVestyfmNextWeekSchedule(urlNextWeek))
                .map(scheduleData -> scheduleData.getData())
                .flatMap(programs -> Observable.from(splitIntoDays(programs)))
                .compose(dpUtils.<ScheduleData>handleError())
                .observeOn(provider.computation());
    }

    @Override
    public Observable<ScheduleData> getVestyfmScheduleBackDays(String url, Date from, int daysBack) {
        // daysBack is passed to the API unchanged. The response is then split into one
        // ScheduleData per day, the same way as the two-week schedule.
        return restApi
                .getVestyfmScheduleBackDays(url, QUERY_DATE_FORMAT.format(from), daysBack)
                .map(scheduleData -> scheduleData.getData())
                .flatMap(programs -> Observable.from(splitIntoDays(programs)))
                .compose(dpUtils.<ScheduleData>handleError())
                .observeOn(provider.computation());
    }

    /**
     * Groups programs into runs of consecutive items that share a start day of year, keeping input
     * order, and starts a new group whenever the day changes. For example, starts on days 100,
     * 100, 101, 100 give three groups holding 2, 1 and 1 programs. An empty input returns an
     * empty, immutable list.
     */
    private List<ScheduleData> splitIntoDays(List<Program> programs) {

        List<ScheduleData> result;
        if (programs.isEmpty()) {
            result = Collections.emptyList();
        } else {
            Calendar startOfDayCalendar = Calendar.getInstance();

            result = new ArrayList<>();
            ScheduleData currentDay = new ScheduleData();
            currentDay.setData(new ArrayList<>());
            result.add(currentDay);
            // The first program's day seeds the comparison, so that program lands in the group
            // created just above.
            startOfDayCalendar.setTime(programs.get(0).getStart());
            int currentDayOfYear = startOfDayCalendar.get(Calendar.DAY_OF_YEAR);

            for (Program program : programs) {

                startOfDayCalendar.setTime(program.getStart());
                if (currentDayOfYear == startOfDayCalendar.get(Calendar.DAY_OF_YEAR)) {
                    currentDay.getData().add(program);
                } else {
                    currentDayOfYear = startOfDayCalendar.get(Calendar.DAY_OF_YEAR);
                    currentDay = new ScheduleData();
                    currentDay.setData(new ArrayList<>());
                    result.add(currentDay);
                    currentDay.getData().add(program);
                }
            }

        }
        return result;
    }

    /**
     * Does the same for raw Schedule items, whose airStart is text in day-month-year
     * hour:minute:second form, and compares them by day of month. The first entry seeds the first
     * group, so the list must hold at least one item. For example, entries a, b and c on the 5th,
     * 5th and 6th give [[a, b], [c]].
     */
    private List<List<Schedule>> groupScheduleList(List<Schedule> list) throws ParseException {
        List<List<Schedule>> groupScheduleList = new ArrayList<>();
        List<Schedule> daySchedule = new ArrayList<>();
        daySchedule.add(list.get(0));
        Calendar runStart = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        runStart.setTime(sdf.parse(daySchedule.get(0).getAirStart()));

        for (int i = 1; i < list.size(); i++) {
            Calendar itemStart = Calendar.getInstance();
            Schedule schedule = list.get(i);
            itemStart.setTime(sdf.parse(schedule.getAirStart()));
            if (runStart.get(Calendar.DAY_OF_MONTH) == itemStart.get(Calendar.DAY_OF_MONTH)) {
                daySchedule.add(schedule);
            } else {
                groupScheduleList.add(daySchedule);
                daySchedule = new ArrayList<>();
                daySchedule.add(schedule);
                runStart.setTime(sdf.parse(schedule.getAirStart()));
            }
        }
        // Adds the run still open when the loop ends; without this the last day would be lost.
        groupScheduleList.add(daySchedule);
        return groupScheduleList;
    }

    @Override
    public Observable<List<Broadcasting>> getBroadcasting(String url) {
        // The body field under data holds HTML. Splitting it on "<li" gives one chunk per list
        // item, plus any text before the first item. If data or body is missing, a later map
        // dereferences null, and subscribers get an error rather than an empty list.
        return restApi
                .getBroadcastingList(url)
                .compose(dpUtils.<Map>handleError())
                .observeOn(provider.computation())
                .map(map -> (Map) map.get("data"))
                .map(map -> (String) map.get("body"))
                .map(html -> html.split("<li"))
                .map(splits -> {
                    ArrayList<Broadcasting> broadcastings = new ArrayList<>();
                    for (int i = 0; i < splits.length; i++) {
                        try {
                            parse(splits[i], broadcastings);
                        } catch (Exception e) {
                            // items that don't match the expected markup are skipped
                        }
                    }
                    return broadcastings;
                });
    }


    @Override
    public Observable<Program> getCurrentProgram() {

        // Falls back to a new RemoteConfigModel when nothing is stored under REMOTE_CONFIG; the
        // base URL comes from its vestifm.url.vgtrk field.
        RemoteConfigModel model = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());

        return restApi
                .getCurrentProgram(model.vestifm.url.vgtrk + "/api/v1/tvps/channels/" + apiAppId + "/?time=now")
                .compose(dpUtils.<ScheduleData>handleError())
                .observeOn(provider.computation())
                .flatMap(scheduleData -> {

                    List<Program> programs = scheduleData.getData();
                    // An empty schedule completes without emitting, so subscribers receive no
                    // program rather than null. Otherwise only the first entry is passed on.
                    if (programs.isEmpty()) {
                        return Observable.empty();
                    } else {
                        return Observable.just(programs.get(0));
                    }

                });
    }

    @Override
    public Observable<CultradioPlayingProgram> getCultradioCurrentProgram() {
        return xmlApi
                .getCultradioCurrentProgram()
                .compose(dpUtils.<CultradioPlayingProgram>handleError())
                .observeOn(provider.computation());
    }

    @Override
    public Observable<List<Banner>> getVestifmBanners(String url) {
        return restApi
                .getVestifmBanners(url)
                .compose(dpUtils.<List<Banner>>handleError())
                .observeOn(provider.computation());
    }

    @Override
    public Observable<List<Banner>> getRadiorusBanners(String url) {
        return restApi
                .getRadiorusBanners(url)
                .compose(dpUtils.<List<Banner>>handleError())
                .observeOn(provider.computation());
    }

    @Override
    public Observable<List<Banner>> getCultradioBanners(String url) {
        return restApi
                .getCultradioBanners(url)
                .compose(dpUtils.<List<Banner>>handleError())
                .observeOn(provider.computation());
    }

    @Override
    public Observable<List<ArticleItem>> getNews(String url) {
        Log.d("getNews", apiAppId + " " + NEWS_LIMIT);
        return restApi
                .getNews(url, apiAppId, NEWS_LIMIT)
                .compose(dpUtils.<ArticleResponse>handleError())
                .observeOn(provider.computation())
                .map(response -> response.getData());
    }


    /**
     * Strips markup and &nbsp;, then splits on &mdash;. For example, "10:00 &mdash; News" gives
     * "10:00" and "News". If that does not give exactly two parts, " - " is tried, and anything
     * else adds nothing. Text made only of the separator leaves an empty array, so split[0] throws
     * and the caller swallows it.
     */
    private void parse(String item, ArrayList<Broadcasting> broadcastings) {
        // Removes the rest of the li start tag left by the split on "<li", then the closing tags
        // and non-breaking spaces, before the separators are searched.
        item = item.replace("class=\"broadcasting__item-inner\">", "");
        item = item.replace("</li>", "");
        item = item.replace("</ul>", "");
        item = item.replace("&nbsp;", "");
        item = item.trim();
        String[] split = item.split("&mdash;");
        if (split.length == 2) {
            broadcastings.add(new Broadcasting(getTrim(split[0]), getTrim(split[1])));
        } else {
            // Handles items that use a spaced hyphen. The indexOf check only gates this path, and
            // the split on " - " must still give exactly two parts.
            if (split[0].indexOf("-") != -1) {
                String[] split1 = split[0].split(" - ");
                if (split1.length == 2) {
                    broadcastings.add(new Broadcasting(getTrim(split1[0]), getTrim(split1[1])));
                }
            }
        }
    }

    private String getTrim(String s) {
        return s.trim();
    }
}
