/*
 * Robolectric tests cover the timetable, week pager, cities and links screens of MainActivity,
 * plus the rules under them: splitting programs into days, picking the program on air, parsing
 * cities and brand-dependent links. setUp writes the fixture JSON the local station serves: 24
 * hourly programs a day, one extra program for tomorrow only, one brand with one audio, and an
 * article listing two cities. UI tests click a navigation item and then use waitFor with helpers
 * that return null until the screen is ready. Interactor tests build OtherInteractorImpl directly,
 * with brand swapping the brand_type integer in the resources.
 */
package mobi.caltetra.vestifmcore.presentationlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.Station;
import mobi.caltetra.vestifmcore.TestApp;
import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;
import mobi.caltetra.vestifmcore.di.AppComponent;
import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.models.Link;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;
import mobi.caltetra.vestifmcore.domainlayer.models.Section;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast.PodcastScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragment3Days;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleFragmentSingleDay;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule.ScheduleSingleDayAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import rx.Observable;

/** The timetable, broadcasting cities and links tabs, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ScheduleTest {

  /**
   * Article 566671; %s takes the body HTML, with its quotes already escaped for JSON.
   */
  private static final String ARTICLE = "{\"566671\":{\"title\":\"Cities\",\"body\":\"%s\"}}";

  private App app;

  @Before
  public void setUp() {
    Station.server();
    app = (App) RuntimeEnvironment.getApplication();
    // an hourly program every day from a week back to a week ahead; odd hours have audio episodes
    StringBuilder programs = new StringBuilder("[");
    for (int h = 0; h < 24; h++) {
      // Hour h runs from h:00 to (h+1)%24:00, so P23 ends at 00:00; its brand id is 100+h and h%2
      // gives odd hours one audio episode, e.g. h=1 gives brand 101 "B01" with 1.
      programs.append(h == 0 ? "" : ",").append(String.format(
        "{\"title\":\"P%02d\",\"start\":\"%02d:00\",\"end\":\"%02d:00\",\"days\":[-7,8],"
          + "\"brand\":{\"id\":%d,\"title\":\"B%02d\",\"countAudioEpisodes\":%d},\"episode\":{\"anons\":\"About P%02d\"}}",
        h, h, (h + 1) % 24, 100 + h, h, h % 2, h));
    }
    // An extra program on day 1 only, with an empty-string episode count, makes tomorrow hold 25
    // rows against today's 24.
    Station.write("programs.json", programs.append(",{\"title\":\"Tomorrow only\",\"start\":\"05:30\",\"end\":\"05:45\",\"day\":1,"
      + "\"brand\":{\"id\":7,\"title\":\"B\",\"countAudioEpisodes\":\"\"}}]").toString());
    // Brand 101 and its one audio match P01, whose archive icon the timetable test opens.
    Station.write("brands.json", "[{\"id\":101,\"title\":\"B01\"}]");
    Station.write("audios.json", "[{\"brandId\":101,\"episodeId\":1,\"datePub\":\"05-03-2017 14:07:09\","
      + "\"title\":\"Ep\",\"anons\":\"a\",\"sources\":{\"mp3\":\"http://app.station.example/audio/1.mp3\"}}]");
    // One city uses &mdash; and the other a plain hyphen; both are expected to show with an em
    // dash.
    Station.write("articles.json", String.format(ARTICLE,
      "<ul><li class=\\\"broadcasting__item-inner\\\">Москва &mdash; 97.6 FM</li>"
        + "<li class=\\\"broadcasting__item-inner\\\">Тверь - 101.1</li></ul>"));
  }

  @Test
  public void timetableTabShowsDaysTodayAtTheProgramOnAirAndRowsOpenTheArchive() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.findViewById(R.id.navigation_timetable).performClick();
    ViewPager pager = Station.waitFor(() -> dayPager(activity));
    Fragment screen = current(activity);
    Station.waitFor(() -> true);

    // the days from this week's Monday to six days ahead, today selected
    Calendar now = Calendar.getInstance();
    // Maps Calendar's Sunday=1 to Saturday=7 onto Monday=0 to Sunday=6: Monday (2) gives (2+5)%7=0
    // and Sunday (1) gives 6.
    int today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    // Pages run from this Monday to six days after today, so there are today+7 of them; on a
    // Wednesday (index 2) that makes 9.
    assertEquals(today + 7, pager.getAdapter().getCount());
    assertEquals(today, pager.getCurrentItem());
    TabLayout tabs = screen.getView().findViewById(R.id.days_tab_layout);
    now.add(Calendar.DAY_OF_MONTH, 2);
    assertEquals(Arrays.asList("Сегодня", "Завтра", new SimpleDateFormat("dd.MM").format(now.getTime())),
      Arrays.asList(tabs.getTabAt(today).getText(), tabs.getTabAt(today + 1).getText(), tabs.getTabAt(today + 2).getText()));
    // A "Вчера" tab exists only when today is not Monday, the first page.
    if (today > 0) {
      assertEquals("Вчера", tabs.getTabAt(today - 1).getText());
    }

    // today's page is scrolled to the program on air now
    RecyclerView todayList = list(pager, today);
    // 24 rows, since the tomorrow-only program is not in today's list.
    assertEquals(24, todayList.getAdapter().getItemCount());
    LinearLayoutManager layout = (LinearLayoutManager) todayList.getLayoutManager();
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    assertTrue(layout.findFirstVisibleItemPosition() <= hour && hour <= layout.findLastVisibleItemPosition());
    // When the hour is at least as far down as one screenful spans, the list must have scrolled
    // away from the top.
    if (hour >= layout.findLastVisibleItemPosition() - layout.findFirstVisibleItemPosition()) {
      assertTrue(layout.findFirstVisibleItemPosition() > 0);
    }

    // tomorrow opens at the top; a row expands its episode text, and its archive icon opens the brand
    tabs.getTabAt(today + 1).select();
    Station.waitFor(() -> true);
    RecyclerView tomorrow = list(pager, today + 1);
    assertEquals(0, ((LinearLayoutManager) tomorrow.getLayoutManager()).findFirstVisibleItemPosition());
    View row0 = tomorrow.getLayoutManager().findViewByPosition(0);
    View row1 = tomorrow.getLayoutManager().findViewByPosition(1);
    assertEquals("00:00", text(row0, R.id.program_time));
    assertEquals("P00", text(row0, R.id.program_title));
    row0.performClick();
    assertEquals(View.VISIBLE, row0.findViewById(R.id.description_view).getVisibility());
    assertEquals("About P00", text(row0, R.id.program_descroption));
    // P00 has no audio episodes, so its archive icon stays invisible; P01 has one, so its icon
    // shows.
    assertEquals(View.INVISIBLE, row0.findViewById(R.id.program_archieve_deskription).getVisibility());
    row0.performClick();
    assertEquals(View.GONE, row0.findViewById(R.id.description_view).getVisibility());
    row1.performClick();
    View archive = row1.findViewById(R.id.program_archieve_deskription);
    assertEquals(View.VISIBLE, archive.getVisibility());
    archive.performClick();
    PodcastScreenFragment podcast = Station.waitFor(() -> current(activity) instanceof PodcastScreenFragment
      ? (PodcastScreenFragment) current(activity) : null);
    // The podcast screen opens on brand 101, the brand of P01.
    assertEquals(101, podcast.getArguments().getInt(PodcastScreenFragment.ID));
  }

  @Test
  public void singleDayOnItsOwnLoadsTodayOrADayAhead() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // open() with no argument loads today.
    activity.navigationResolver.showFragment(ScheduleFragmentSingleDay.open());
    RecyclerView today = Station.waitFor(() -> dayList(activity));
    assertEquals(24, today.getAdapter().getItemCount());

    // the day after today holds one program more
    activity.navigationResolver.showFragment(ScheduleFragmentSingleDay.open(1));
    // Waits for a list instance other than today's, so the old one is not read by mistake.
    RecyclerView tomorrow = Station.waitFor(() -> dayList(activity) != today ? dayList(activity) : null);
    // 25 rows: the 24 hourly programs plus the tomorrow-only one.
    assertEquals(25, tomorrow.getAdapter().getItemCount());
  }

  @Test
  public void timetablePagesShowTheirProgramsAgainAfterTheActivityIsRecreated() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    controller.get().findViewById(R.id.navigation_timetable).performClick();
    Station.waitFor(() -> dayPager(controller.get()));
    // recreate destroys and rebuilds the activity, so the pager is looked up again on the new
    // instance.
    controller.recreate();
    ViewPager pager = Station.waitFor(() -> dayPager(controller.get()));
    Station.waitFor(() -> true);
    RecyclerView today = list(pager, pager.getCurrentItem());
    assertEquals(24, today.getAdapter().getItemCount());
    // A hidden progress bar shows that the page loaded its programs again after the rebuild.
    assertEquals(View.GONE, ((View) today.getParent()).findViewById(R.id.progressBar).getVisibility());
  }

  @Test
  public void weekPagerShowsThisWeekDayByDay() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.navigationResolver.showFragment(ScheduleScreenFragment.open());
    ViewPager pager = Station.waitFor(() -> {
      Fragment f = current(activity);
      ViewPager p = f instanceof ScheduleScreenFragment ? f.getView().findViewById(R.id.scheduleVP) : null;
      return p != null && p.getAdapter() != null ? p : null;
    });
    Station.waitFor(() -> true);
    assertEquals(7, pager.getAdapter().getCount());
    // Reads the last page view the pager has attached; its first shown text is the weekday
    // heading, followed by "time — title" lines.
    List<String> texts = texts(pager.getChildAt(pager.getChildCount() - 1));
    assertEquals("Понедельник", texts.get(0));
    assertEquals("00:00 — P00", texts.get(1));
    assertEquals("01:00 — P01", texts.get(2));
  }

  @Test
  public void citiesTabListsTheCitiesOfTheArticle() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.findViewById(R.id.navigation_cities).performClick();
    // Waits until the cities container has children, i.e. the article has been loaded.
    ViewGroup columns = filled(activity, R.id.horizontalScrollView);
    Station.waitFor(() -> true);
    // Both the &mdash; and the hyphen separator come out as " — ".
    assertEquals(Arrays.asList("Москва — 97.6 FM", "Тверь — 101.1"), texts(columns));
  }

  @Test
  public void linksTabListsTheBrandLinksAndATapOpensOne() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.findViewById(R.id.navigation_links).performClick();
    ViewGroup sections = filled(activity, R.id.section_container);
    assertEquals(1, sections.getChildCount());
    ViewGroup section = (ViewGroup) sections.getChildAt(0);
    // The labels come out upper-cased, while the opened link below is the lower-case URL.
    assertEquals(Arrays.asList("RADIOVESTI.RU", "TWITTER.COM/VESTI_FM", "FACEBOOK.COM/VESTIFM", "VK.COM/FMVESTI",
      "YOUTUBE.COM/USER/VESTIFM"), texts(section));
    section.getChildAt(1).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("http://twitter.com/vesti_fm", intent.getDataString());
  }

  @Test
  public void programsSplitIntoDaysByTheirStartAcrossMidnight() {
    Station.write("programs.json", "[{\"title\":\"Noon\",\"start\":\"12:00\",\"end\":\"13:00\",\"day\":0},"
      + "{\"title\":\"Late\",\"start\":\"23:30\",\"end\":\"00:30\",\"day\":0},"
      + "{\"title\":\"Midnight\",\"start\":\"00:00\",\"end\":\"00:30\",\"day\":1},"
      + "{\"title\":\"Early\",\"start\":\"00:30\",\"end\":\"06:00\",\"day\":1},"
      + "{\"title\":\"Week on\",\"start\":\"10:00\",\"end\":\"11:00\",\"day\":6}]");
    // toBlocking().first() waits for the first emission, the full list of days.
    List<List<Program>> days = interactor(app).getScheduleUpToNextWeekDays().toBlocking().first();
    List<List<String>> titles = new ArrayList<>();
    for (List<Program> day : days) {
      List<String> t = new ArrayList<>();
      day.forEach(p -> t.add(p.getTitle()));
      titles.add(t);
    }
    // Late starts at 23:30 and stays on day 0 although it ends after midnight; only three lists
    // come back for days 0, 1 and 6, so the empty days between add none.
    assertEquals(Arrays.asList(Arrays.asList("Noon", "Late"), Arrays.asList("Midnight", "Early"),
      Arrays.asList("Week on")), titles);
  }

  @Test
  public void theProgramOnAirNowStartsAtOrBeforeNowAndEndsAfterIt() {
    long now = System.currentTimeMillis();
    long h = 3600000;
    // ended finishes one second before now and onAir starts one second before now, so exactly one
    // program contains now.
    Program ended = new Program("ended", new Date(now - 2 * h), new Date(now - 1000));
    Program onAir = new Program("on air", new Date(now - 1000), new Date(now + h));
    Program next = new Program("next", new Date(now + h), new Date(now + 2 * h));
    assertEquals(1, new ScheduleSingleDayAdapter(Arrays.asList(ended, onAir, next), app, null).getProgramPositionNow());
    // Without a program on air, and for an empty list, the position is 0.
    assertEquals(0, new ScheduleSingleDayAdapter(Arrays.asList(ended, next), app, null).getProgramPositionNow());
    assertEquals(0, new ScheduleSingleDayAdapter(new ArrayList<>(), app, null).getProgramPositionNow());
  }

  @Test
  public void cityParserTakesNameAndFrequencyOfEachItemAndSkipsTheRest() {
    // Text outside the list items is ignored; nbsp around the dash and spaces around the item are
    // trimmed; "Тула-105.1", with no space around its hyphen, and "Скоро", with no frequency, give
    // no entry.
    Station.write("articles.json", String.format(ARTICLE, "<p>Где слушать</p><ul>"
      + "<li class=\\\"broadcasting__item-inner\\\">Санкт-Петербург&nbsp;&mdash;&nbsp;89.6</li>"
      + "<li class=\\\"broadcasting__item-inner\\\"> Нижний Новгород - 91.7 FM </li>"
      + "<li class=\\\"broadcasting__item-inner\\\">Тула-105.1</li>"
      + "<li class=\\\"broadcasting__item-inner\\\">Скоро</li></ul>"));
    String url = "http://api.broadcaster.example/api/v1/articles/566671";
    assertEquals(Arrays.asList(new Broadcasting("Санкт-Петербург", "89.6"), new Broadcasting("Нижний Новгород", "91.7 FM")),
      interactor(app).getBroadcasting(url).toBlocking().first());

    Station.write("articles.json", String.format(ARTICLE, "<p>Список обновляется</p>"));
    // An article with no list items yields an empty list.
    assertEquals(0, interactor(app).getBroadcasting(url).toBlocking().first().size());
  }

  @Test
  public void linksAndRubricsFollowTheBrand() {
    int[] sizes = new int[3];
    for (int brand = 1; brand <= 3; brand++) {
      OtherInteractorImpl interactor = interactor(brand(brand));
      // Links come first, then rubrics; flatMap turns the two lists of sections into one list.
      List<Section> sections = Observable.concat(interactor.getLinks(), interactor.getRubrics())
        .flatMap(Observable::from).toList().toBlocking().first();
      for (Section section : sections) {
        for (Link link : section) {
          // Every link in every section must have an http URL and a picture.
          assertTrue(link.getUrl().startsWith("http"));
          assertNotNull(link.getPic());
        }
      }
      // Packs each brand's result as sections*100 plus the size of the first section, e.g. 604 is
      // six sections whose first holds four links.
      sizes[brand - 1] = sections.size() * 100 + sections.get(0).size();
    }
    // brand_type_vestyfm: 5 links; brand_type_radiorus: 4 links and 5 rubrics; brand_type_cultradio: 6 links
    assertEquals(Arrays.asList(105, 604, 106), Arrays.asList(sizes[0], sizes[1], sizes[2]));
  }

  // --- helpers -----------------------------------------------------------------------------------

  private static Fragment current(MainActivity activity) {
    // Null before any fragment has been added to the container.
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  /** Waits until the current screen's container of this id has children, and returns it. */
  private static ViewGroup filled(MainActivity activity, int id) {
    // Returns null while the screen, its view or the container's children are missing, so waitFor
    // keeps polling.
    return Station.waitFor(() -> {
      View v = current(activity) == null ? null : current(activity).getView();
      ViewGroup c = v == null ? null : v.findViewById(id);
      return c != null && c.getChildCount() > 0 ? c : null;
    });
  }

  private static ViewPager dayPager(MainActivity activity) {
    Fragment f = current(activity);
    // Null until the current fragment is the three-day schedule and its pager has an adapter.
    ViewPager pager = f instanceof ScheduleFragment3Days ? f.getView().findViewById(R.id.days_view_pager) : null;
    return pager != null && pager.getAdapter() != null ? pager : null;
  }

  private static RecyclerView dayList(MainActivity activity) {
    Fragment f = current(activity);
    // Null until the current fragment is the single-day schedule and its list has an adapter.
    RecyclerView list = f instanceof ScheduleFragmentSingleDay ? f.getView().findViewById(R.id.schedule_recycler_view) : null;
    return list != null && list.getAdapter() != null ? list : null;
  }

  private static RecyclerView list(ViewPager pager, int page) {
    // Relies on getItem handing back the page fragment whose view already exists; a fragment
    // without a view would make getView null here.
    Fragment day = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    return day.getView().findViewById(R.id.schedule_recycler_view);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The texts of the shown TextViews under the view, in layout order. */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // isShown also checks ancestors, so text under a hidden group is left out too.
    if (view.isShown() && view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  private static OtherInteractorImpl interactor(Context context) {
    AppComponent component = ((App) RuntimeEnvironment.getApplication()).getComponent();
    // A new interactor for each call, on the given context, sharing the component's data provider
    // and schedulers.
    return new OtherInteractorImpl(context, component.getInfoDp(), component.getSchedulersProvider());
  }

  /** The app's context as a build of the given brand_type. */
  private Context brand(int brandType) {
    Resources base = app.getResources();
    // Only brand_type is overridden; every other integer comes from the app's real resources.
    Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
      @Override
      public int getInteger(int id) {
        return id == R.integer.brand_type ? brandType : super.getInteger(id);
      }
    };
    // Wraps the app so that code reading brand_type through this context sees the given value.
    return new ContextWrapper(app) {
      @Override
      public Resources getResources() {
        return resources;
      }
    };
  }
}
