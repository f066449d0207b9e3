/*
 * Supplies the reactive data behind a radio app's secondary screens: link and rubric lists,
 * program schedules, now-playing updates, news headlines, banners and network connectivity. Most
 * methods pick a branch by comparing the integer resource brand_type with per-brand integer
 * resources. Schedule and banner addresses come from a RemoteConfigModel that Paper storage holds
 * under "REMOTE_CONFIG", with a fresh default model when nothing is stored. Fetching is delegated
 * to InfoDp and subscribed on the io scheduler, and schedule mapping is observed on computation.
 * The now-playing streams reschedule themselves: each emits the current item, waits until it
 * should end, fetches again and recurses, so they run until unsubscribed or an error ends them.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;
import mobi.caltetra.vestifmcore.datalayer.api.response.CultradioPlayingProgram;
import mobi.caltetra.vestifmcore.datalayer.api.response.Schedule;
import mobi.caltetra.vestifmcore.domainlayer.models.ArticleItem;
import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.domainlayer.models.Link;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.domainlayer.models.ScheduleData;
import mobi.caltetra.vestifmcore.domainlayer.models.Section;
import mobi.caltetra.vestifmcore.domainlayer.providers.InfoDp;
import mobi.caltetra.vestifmcore.presentationlayer.models.RemoteConfigModel;
import mobi.caltetra.vestifmcore.presentationlayer.models.ScheduleUI;

import rx.Observable;
import rx.exceptions.Exceptions;

public class OtherInteractorImpl implements OtherInteractor {


    /**
     * A Cultradio track keeps its title only if its file name contains this substring, which is
     * backslash, MUSIC, backslash, a Windows-style folder segment.
     */
    private static final String CULTRADIO_REQUIRED_FOLDER = "\\MUSIC\\";
    public static final String CULTRADIO_YOUTUBE_CHANNEL = "https://www.youtube.com/channel/UCJsSP7VWKlcuyki25VrffKw";
    public static final String CULTRADIO_YOUTUBE_VIDEOS = CULTRADIO_YOUTUBE_CHANNEL + "/videos";
    /**
     * Parses a Cultradio start date and start time joined by one space. It is a single static
     * instance shared by fromCultradioProgram and the Cultradio overload of
     * emitCurrentAndScheduleNext.
     */
    public static final SimpleDateFormat CULTRADIO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 10 * 60 * 1000 = 600000 ms, or ten minutes: the polling period of getNews.
     */
    public static final int DEFAULT_NEWS_UPDATE_TIME_MILLIS = 10 * 60 * 1000;

    /**
     * 15 * 1000 = 15000 ms. This is the fallback wait before refetching the current program when
     * its end time is missing, cannot be parsed or has already passed.
     */
    public static final int DEFAULT_RETRY_TIME_MILLIS = 15 * 1000;
    private final Context context;
    private final InfoDp infoDp;
    private final SchedulersProvider schedulersProvider;

    /**
     * sdfInput reads the air start and end strings in day-month-year order with a 24-hour time.
     * sdfOutput keeps only hour and minute, so a start time of 14:05:00 is shown as "14:05".
     */
    private final SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    private final SimpleDateFormat sdfOutput = new SimpleDateFormat("HH:mm");

    /**
     * context serves resources, drawables and strings, and its application context feeds the
     * connectivity observer. infoDp does all fetching, and schedulersProvider supplies the
     * threads.
     */
    public OtherInteractorImpl(Context context,
                               InfoDp infoDp,
                               SchedulersProvider schedulersProvider) {
        this.context = context;
        this.infoDp = infoDp;
        this.schedulersProvider = schedulersProvider;
    }


    @Override
    public Observable<List<Section>> getLinks() {
        Section links = new Section();
        int brandType = context.getResources().getInteger(R.integer.brand_type);
        int brandTypeRadiorus = context.getResources().getInteger(R.integer.brand_type_radiorus);
        int brandTypeCultradio = context.getResources().getInteger(R.integer.brand_type_cultradio);
        // If two brand resources held the same integer, the first matching branch would win.
        if (brandType == brandTypeRadiorus) {
            links.add(new Link("radiorus.ru",
                    "http://www.radiorus.ru/",
                    ContextCompat.getDrawable(context, R.drawable.ic_url)));
            links.add(new Link("twitter.com/radiorus_ru",
                    "https://twitter.com/radiorus_ru",
                    ContextCompat.getDrawable(context, R.drawable.ic_twitter)));
            links.add(new Link("facebook.com/radiorussia1",
                    "https://www.facebook.com/radiorussia1/",
                    ContextCompat.getDrawable(context, R.drawable.ic_facebook)));
            links.add(new Link("vk.com/radiorussia1",
                    "https://vk.com/radiorussia1",
                    ContextCompat.getDrawable(context, R.drawable.ic_vk)));
        } else if (brandType == brandTypeCultradio) {
            links.add(new Link("cultradio.ru",
                    "http://www.cultradio.ru/",
                    ContextCompat.getDrawable(context, R.drawable.ic_url)));
            links.add(new Link("facebook.com/Cultradio91.6FM",
                    "https://www.facebook.com/Cultradio91.6FM/",
                    ContextCompat.getDrawable(context, R.drawable.ic_facebook)));
            links.add(new Link("vk.com/cultradio91_6fm",
                    "https://vk.com/cultradio91_6fm",
                    ContextCompat.getDrawable(context, R.drawable.ic_vk)));
            links.add(new Link("instagram.com/cultradio91.6fm",
                    "https://www.instagram.com/cultradio91.6fm/",
                    ContextCompat.getDrawable(context, R.drawable.ic_instagram)));
            links.add(new Link("youtube.com/cultradio",
                    "https://www.youtube.com/channel/UCJsSP7VWKlcuyki25VrffKw",
                    ContextCompat.getDrawable(context, R.drawable.ic_youtube)));
            links.add(new Link("ok.ru/cultradio",
                    "https://ok.ru/cultradio",
                    ContextCompat.getDrawable(context, R.drawable.ic_ok)));
        } else {
            links.add(new Link("RADIOVESTI.RU",
                    "http://radiovesti.ru",
                    ContextCompat.getDrawable(context, R.mipmap.radio)));
            links.add(new Link("TWITTER.COM/VESTI_FM",
                    "http://twitter.com/vesti_fm",
                    ContextCompat.getDrawable(context, R.mipmap.twitter)));
            links.add(new Link("FACEBOOK.COM/VESTIFM",
                    "http://facebook.com/vestifm",
                    ContextCompat.getDrawable(context, R.mipmap.fb)));
            links.add(new Link("VK.COM/FMVESTI",
                    "https://vk.com/vestifm",
                    ContextCompat.getDrawable(context, R.mipmap.vk)));
            links.add(new Link("YOUTUBE.COM/USER/VESTIFM",
                    "https://www.youtube.com/user/vestifm",
                    ContextCompat.getDrawable(context, R.mipmap.youtube)));
        }
        // All links appear as a single section inside an immutable one-element list.
        return Observable.just(Collections.singletonList(links));
    }

    @Override
    public Observable<List<Section>> getRubrics() {
        List<Section> sections = new ArrayList<>();
        int brandType = context.getResources().getInteger(R.integer.brand_type);
        int brandTypeRadiorus = context.getResources().getInteger(R.integer.brand_type_radiorus);
        int brandTypeCultradio = context.getResources().getInteger(R.integer.brand_type_cultradio);
        if (brandType == brandTypeRadiorus) {
            Section vzletnayaPolosa = new Section();
            vzletnayaPolosa.add(new Link("Взлетная полоса",
                    "https://www.facebook.com/groups/116298138447418/",
                    ContextCompat.getDrawable(context, R.drawable.ic_facebook)));
            sections.add(vzletnayaPolosa);

            Section razvremya = new Section();
            razvremya.add(new Link("Разное время",
                    "https://vk.com/razvremya",
                    ContextCompat.getDrawable(context, R.drawable.ic_vk)));
            razvremya.add(new Link("Разное время",
                    "https://www.facebook.com/razvremya",
                    ContextCompat.getDrawable(context, R.drawable.ic_facebook)));
            sections.add(razvremya);

            Section yandexZen = new Section();
            yandexZen.add(new Link("Яндекс.Дзен",
                    "https://zen.yandex.ru/id/5ace022e7ddde8b690329ecc",
                    ContextCompat.getDrawable(context, R.drawable.ic_yandex)));
            sections.add(yandexZen);

            Section doctor = new Section();
            doctor.add(new Link("Посоветуйте, доктор!",
                    "https://vk.example/radio_rus_doctor",
                    ContextCompat.getDrawable(context, R.drawable.ic_vk)));
            sections.add(doctor);

            Section detskyVopros = new Section();
            detskyVopros.add(new Link("Детский вопрос",
                    "https://vk.com/club21532188",
                    ContextCompat.getDrawable(context, R.drawable.ic_vk)));
            detskyVopros.add(new Link("Детский вопрос",
                    "https://www.facebook.com/DetskyVopros",
                    ContextCompat.getDrawable(context, R.drawable.ic_facebook)));
            detskyVopros.add(new Link("Детский вопрос",
                    "https://ok.ru/detskyvopros",
                    ContextCompat.getDrawable(context, R.drawable.ic_ok)));
            sections.add(detskyVopros);
        }
        return Observable.just(sections);
    }


    @Override
    public Observable<List<List<ScheduleUI>>> getSchedule() {
        // The outer collection InfoDp emits is split into its inner groups. Each group maps entry
        // by entry through getScheduleUI and is gathered with toList. All groups are then
        // collected into one outer list that is emitted when the source completes. A start time
        // that cannot be parsed ends the whole stream with an error.
        return infoDp
                .getSchedule()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.computation())
                .flatMap(Observable::from)
                .flatMap(schedules ->
                        Observable.from(schedules)
                                .map(this::getScheduleUI)
                                .toList())
                .toList();
    }

    @Override
    public Observable<List<Program>> getScheduleToday() {
        final int currentApp = context.getResources().getInteger(R.integer.brand_type);
        final int vestyfmApp = context.getResources().getInteger(R.integer.brand_type_vestyfm);
        final int radiorusApp = context.getResources().getInteger(R.integer.brand_type_radiorus);
        final int cultradioApp = context.getResources().getInteger(R.integer.brand_type_cultradio);

        Observable<ScheduleData> single;
        // Reading with a default means a missing stored config yields a new RemoteConfigModel
        // instead of null.
        RemoteConfigModel config = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
        if (currentApp == vestyfmApp) {
            String scheduleLink = config.vestifm.url.getVgtrkUrl("199/?time=today");
            single = infoDp.getVestyfmSchedule(scheduleLink);
        } else if (currentApp == radiorusApp) {
            String scheduleLink = config.radiorus.url.getVgtrkUrl("93/?time=today");
            single = infoDp.getRadiorusSchedule(scheduleLink);
        } else if (currentApp == cultradioApp) {
            String scheduleLink = config.radiorus.url.getVgtrkUrl("200/?time=today");
            single = infoDp.getCultradioSchedule(scheduleLink);
        } else {
            // For an unknown brand the stream completes without emitting anything.
            single = Observable.empty();
        }

        return single
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.computation())
                .map(ScheduleData::getData);
    }

    @Override
    public Observable<List<Program>> getScheduleForwardDay(int forwardDays) {

        final int currentApp = context.getResources().getInteger(R.integer.brand_type);
        final int vestyfmApp = context.getResources().getInteger(R.integer.brand_type_vestyfm);
        final int radiorusApp = context.getResources().getInteger(R.integer.brand_type_radiorus);
        final int cultradioApp = context.getResources().getInteger(R.integer.brand_type_cultradio);

        Observable<List<Program>> single;

        if (currentApp == vestyfmApp) {
            RemoteConfigModel config = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
            String linkA = config.vestifm.url.getVgtrkUrl("199/?time=thisWeek");
            String linkB = config.vestifm.url.getVgtrkUrl("199/?time=nextWeek");
            Observable<ScheduleData> result2Weeks = infoDp.getVestyfm2WeeksSchedule(linkA, linkB);
            // Picks the day at this zero-based position from today on in the two-week sequence.
            // An index past the end ends the stream with an IndexOutOfBoundsException.
            single = result2Weeks.filter(this::todayAndAfter).elementAt(forwardDays)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.computation())
                    .map(ScheduleData::getData);
        } else {
            // Other brands get a stream that completes at once with no items.
            single = Observable.empty();
        }

        return single;
    }

    @Override
    public Observable<List<List<Program>>> getScheduleUpTo7Days() {
        RemoteConfigModel config = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
        String linkA = config.vestifm.url.getVgtrkUrl("199/?time=thisWeek");
        String linkB = config.vestifm.url.getVgtrkUrl("199/?time=nextWeek");
        Observable<ScheduleData> result2Weeks = infoDp.getVestyfm2WeeksSchedule(linkA, linkB);

        return result2Weeks
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.computation())
                .filter(this::todayAndAfter)
                .take(7)
                .map(ScheduleData::getData)
                .toList();
    }

    /**
     * Keeps a day only if its first program starts after the end of yesterday; an empty day is
     * rejected. Calendar.set leaves the millisecond field as it was, so the threshold is 23:59:59
     * plus the current millisecond. A first program at 00:00:00 today still passes, while one at
     * 00:00:00 yesterday fails. Only the first program is checked, so a day whose list opens
     * before midnight is dropped.
     */
    final boolean todayAndAfter(ScheduleData scheduleData) {
        List<Program> data = scheduleData.getData();
        if (!data.isEmpty()) {
            Calendar now = Calendar.getInstance();
            Calendar today = Calendar.getInstance();  //make it 23:59:59 of the previous day
            today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            today.add(Calendar.SECOND, -1);
            Date first = data.get(0).getStart();
            return first.after(today.getTime());
        }
        return false;
    }

    @Override
    public Observable<List<List<Program>>> getScheduleUpToNextWeekDays() {
        Calendar nowDate = Calendar.getInstance();
        int firstWeekNumber = nowDate.get(Calendar.DAY_OF_WEEK);  //original week day number
        int firstWeekBackDays = firstWeekNumber - 2;
        if (firstWeekBackDays < 0) firstWeekBackDays += 7;
        nowDate.add(Calendar.DAY_OF_MONTH, 6);
        RemoteConfigModel config = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
        Observable<ScheduleData> twoWeeksSchedule = infoDp.getVestyfmScheduleBackDays(
                config.vestifm.url.getVgtrkUrl("199/"),
                nowDate.getTime(),
                firstWeekBackDays + 7);
        return twoWeeksSchedule
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.computation())
                .map(ScheduleData::getData)
                .toList();
    }

    /**
     * Keeps a day whose first program starts no later than the end of the sixth day after today.
     * Adding 7 days, setting midnight and subtracting one second yields 23:59:59 of today plus six
     * days. An empty day is rejected.
     */
    private boolean thisWeekAndNext7Days(ScheduleData scheduleData) {
        List<Program> data = scheduleData.getData();
        if (!data.isEmpty()) {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.DAY_OF_MONTH, 7);
            Calendar today = Calendar.getInstance();  //make it 23:59:59 of the day before
            today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            today.add(Calendar.SECOND, -1);
            Date first = data.get(0).getStart();
            return !first.after(today.getTime());
        }
        return false;
    }

    @NonNull
    final ScheduleUI getScheduleUI(Schedule schedule) {
        final String date;
        try {
            Date parse = sdfInput.parse(schedule.getAirStart());
            Calendar c = Calendar.getInstance();
            c.setTime(parse);
            date = sdfOutput.format(c.getTime());
        } catch (ParseException e) {
            throw Exceptions.propagate(e);
        }
        return new ScheduleUI(date, schedule.getBrandTitle(),
                schedule.getAirEnd());
    }

    @NonNull
    private Program getProgram(Schedule schedule) {
        final Date start;
        final Date end;
        try {
            start = sdfInput.parse(schedule.getAirStart());
            end = sdfInput.parse(schedule.getAirEnd());
        } catch (ParseException e) {
            throw Exceptions.propagate(e);
        }

        return new Program(schedule.getBrandTitle(), start, end);
    }


    @Override
    public Observable<List<Broadcasting>> getBroadcasting(String url) {

        return infoDp.getBroadcasting(url)
                .subscribeOn(schedulersProvider.io());
    }

    @Override
    public Observable<Program> getCurrentProgramUpdates() {
        return infoDp.getCurrentProgram()
                .subscribeOn(schedulersProvider.io())
                .flatMap(this::emitCurrentAndScheduleNext);
    }

    @Override
    public Observable<Program> getCultradioProgramUpdates() {
        return infoDp.getCurrentProgram()
                .subscribeOn(schedulersProvider.io())
                .flatMap(this::emitCurrentAndScheduleNextCultradio);
    }

    @Override
    public Observable<List<String>> getNews(String url) {
        return Observable.interval(0, DEFAULT_NEWS_UPDATE_TIME_MILLIS, TimeUnit.MILLISECONDS)
                .flatMap(ignore -> infoDp.getNews(url))
                .subscribeOn(schedulersProvider.io())
                .map(articleItems -> {
                    List<String> newsTexts = new ArrayList<>(articleItems.size());
                    for (ArticleItem articleItem : articleItems) {
                        newsTexts.add(newsTextFromArticle(articleItem));
                    }

                    return newsTexts;
                });
    }

    /**
     * A news item's text is just its title.
     */
    private String newsTextFromArticle(ArticleItem articleItem) {
        return articleItem.getTitle();
    }

    /**
     * The wait equals the program's end minus now. For example, an end of 14:30:00 with now at
     * 14:29:20 gives 40000 ms, while a null end or a non-positive result gives 15000 ms. concat
     * emits current before the timer starts. After the timer, the current program is fetched again
     * and passed through this method, so the chain repeats indefinitely.
     */
    private Observable<Program> emitCurrentAndScheduleNext(Program current) {
        Date now = new Date();
        Date endTime = current.getEnd();
        long delayForNext = endTime != null ? endTime.getTime() - now.getTime() : DEFAULT_RETRY_TIME_MILLIS;
        if (delayForNext <= 0) delayForNext = DEFAULT_RETRY_TIME_MILLIS;

        return Observable.concat(
                Observable.just(current),
                Observable.timer(delayForNext, TimeUnit.MILLISECONDS)
                        .flatMap(ignore -> infoDp.getCurrentProgram())
                        .flatMap(this::emitCurrentAndScheduleNext)
        );
    }

    /**
     * When the current title equals the music_program_title string, the program's own end is
     * ignored. The playing track is fetched instead, converted by fromCultradioProgram, and the
     * next refresh is timed to the track's end. Any other program is emitted and rescheduled
     * exactly as in emitCurrentAndScheduleNext. now is captured before the track fetch, so the
     * track delay is measured from that earlier moment.
     */
    final Observable<Program> emitCurrentAndScheduleNextCultradio(Program current) {
        Date now = new Date();
        Date endTime = current.getEnd();
        long delayForNext = endTime != null ? endTime.getTime() - now.getTime() : DEFAULT_RETRY_TIME_MILLIS;
        if (delayForNext <= 0) delayForNext = DEFAULT_RETRY_TIME_MILLIS;

        return context.getString(R.string.music_program_title).equals(current.getTitle())
                ? infoDp.getCultradioCurrentProgram()
                .flatMap(track -> {
                    Program another = fromCultradioProgram(track);
                    Date anotherEndTime = another.getEnd();
                    long anotherDelayForNext = anotherEndTime != null ? anotherEndTime.getTime() - now.getTime() : DEFAULT_RETRY_TIME_MILLIS;
                    // Only a negative delay is replaced here, so a delay of exactly zero fires the
                    // refresh at once.
                    if (anotherDelayForNext < 0) anotherDelayForNext = DEFAULT_RETRY_TIME_MILLIS;
                    String fileName = track.getFileName();
                    // only tracks from the music folder keep their title
                    if (fileName == null || !fileName.contains(CULTRADIO_REQUIRED_FOLDER))
                        another = new Program("", another.getStart(), another.getEnd());

                    return Observable.concat(
                            Observable.just(another),
                            Observable.timer(anotherDelayForNext, TimeUnit.MILLISECONDS)
                                    .flatMap(ignore -> infoDp.getCurrentProgram())
                                    .flatMap(this::emitCurrentAndScheduleNextCultradio)
                    );
                })
                : Observable.concat(
                Observable.just(current),
                Observable.timer(delayForNext, TimeUnit.MILLISECONDS)
                        .flatMap(ignore -> infoDp.getCurrentProgram())
                        .flatMap(this::emitCurrentAndScheduleNextCultradio)
        );
    }


    /**
     * Computes the end as start plus a duration in hours:minutes:seconds. For example, a start of
     * 14:00:00 with a duration of "00:03:30" ends at 14:03:30. Any failure is caught and leaves
     * the 15000 ms default: a parse error, a non-numeric part, fewer than three parts or a null
     * field. Each round refetches the Cultradio current item and recurses.
     */
    private Observable<CultradioPlayingProgram> emitCurrentAndScheduleNext(CultradioPlayingProgram current) {
        Date now = new Date();
        long delayForNext = DEFAULT_RETRY_TIME_MILLIS;
        try {
            Date startTime = CULTRADIO_DATE_FORMAT.parse(current.getStartDate() + " " + current.getStartTime());
            String[] parts = current.getDuration().split(":");
            int[] timeParts = new int[3];
            for (int i = 0; i < 3; i++) {
                timeParts[i] = Integer.parseInt(parts[i]);
            }
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(startTime);
            // Calendar.add normalizes overflow, so a minutes part of 75 carries into the hour.
            endTime.add(Calendar.HOUR, timeParts[0]);
            endTime.add(Calendar.MINUTE, timeParts[1]);
            endTime.add(Calendar.SECOND, timeParts[2]);

            delayForNext = endTime.getTime().getTime() - now.getTime();
            // A result of exactly zero is kept, so the timer fires immediately.
            if (delayForNext < 0) delayForNext = DEFAULT_RETRY_TIME_MILLIS;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Observable.concat(
                Observable.just(current),
                Observable.timer(delayForNext, TimeUnit.MILLISECONDS)
                        .flatMap(ignore -> infoDp.getCultradioCurrentProgram())
                        .flatMap(this::emitCurrentAndScheduleNext)
        );
    }

    /**
     * The title is "artist - name", or just the name when the artist is null or empty. Start and
     * end are parsed and computed the same way as in the Cultradio overload of
     * emitCurrentAndScheduleNext. On any failure the stack trace is printed, and start and end
     * keep whatever Program's no-arg constructor set.
     */
    private Program fromCultradioProgram(CultradioPlayingProgram cultradioPlayingProgram) {
        Program result = new Program();
        String title = "";
        if (cultradioPlayingProgram.getArtist() != null && !cultradioPlayingProgram.getArtist().isEmpty()) {
            title += cultradioPlayingProgram.getArtist() + " - ";
        }
        title += cultradioPlayingProgram.getName();
        result.setTitle(title);

        try {
            Date startTime = CULTRADIO_DATE_FORMAT.parse(cultradioPlayingProgram.getStartDate() + " " + cultradioPlayingProgram.getStartTime());
            String[] parts = cultradioPlayingProgram.getDuration().split(":");
            int[] timeParts = new int[3];
            for (int i = 0; i < 3; i++) {
                timeParts[i] = Integer.parseInt(parts[i]);
            }
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(startTime);
            endTime.add(Calendar.HOUR, timeParts[0]);
            endTime.add(Calendar.MINUTE, timeParts[1]);
            endTime.add(Calendar.SECOND, timeParts[2]);

            result.setStart(startTime);
            result.setEnd(endTime.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public Observable<List<Banner>> getBanner() {
        final int currentApp = context.getResources().getInteger(R.integer.brand_type);
        final int vestyfmApp = context.getResources().getInteger(R.integer.brand_type_vestyfm);
        final int radiorusApp = context.getResources().getInteger(R.integer.brand_type_radiorus);
        final int cultradioApp = context.getResources().getInteger(R.integer.brand_type_cultradio);

        Observable<List<Banner>> single;
        RemoteConfigModel config = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
        if (currentApp == vestyfmApp) {
            single = infoDp.getVestifmBanners(config.vestifm.url.getFullBanners());
        } else if (currentApp == radiorusApp) {
            single = infoDp.getRadiorusBanners(config.radiorus.url.getFullBanners());
        } else if (currentApp == cultradioApp) {
            single = infoDp.getCultradioBanners(config.cultradio.url.getFullBanners());
        } else {
            single = Observable.empty();
        }

        return single.subscribeOn(schedulersProvider.io());
    }

    @Override
    public Observable<Connectivity> getNetworkConnectivityObserver() {
        return ReactiveNetwork.observeNetworkConnectivity(context.getApplicationContext())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread());
    }
}
