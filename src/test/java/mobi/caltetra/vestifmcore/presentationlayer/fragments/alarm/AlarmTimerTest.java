/*
 * Robolectric tests of the alarm screen, of booting and firing an alarm, of the sleep timer, of
 * the next-alarm calculation, of the day-text formatter and of the database upgrade. clockAt moves
 * Robolectric's system clock to a day and time of January 1970; at builds the expected local
 * times, and nextAlarm reads the shadow AlarmManager's next scheduled alarm, cut down to the
 * minute. The timer tests first open the timer screen through openTimer, which swaps RxJava's
 * computation scheduler for the TestScheduler in time. tick then drives that scheduler a second at
 * a time and drains the main looper, and tearDown resets the hooks.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.Station;
import mobi.caltetra.vestifmcore.TestApp;
import mobi.caltetra.vestifmcore.datalayer.db.MySQLiteOpenHelper;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.BrandItemDBTable;
import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.models.Days;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.services.NotificationService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The alarm clock and the sleep timer, opened from the Ether toolbar, and the rules they rest on.
 * AlarmHelper reads System.currentTimeMillis(); instrumenting its package gives it the host's
 * clock, which these tests set to days of January 1970 (the 7th is a Wednesday).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, instrumentedPackages = "mobi.caltetra.vestifmcore.datalayer.utils")
public class AlarmTimerTest {

  private App app;
  private AlarmManager alarmManager;
  /**
   * Virtual time for the sleep timer: it moves only when tick advances it, and is used only after
   * openTimer installs it.
   */
  private final TestScheduler time = new TestScheduler();

  @Before
  public void setUp() {
    Station.server();
    app = (App) RuntimeEnvironment.getApplication();
    // Robolectric shadows this service, so scheduled alarms can be peeked at and fired without
    // waiting.
    alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
  }

  @After
  public void tearDown() {
    // Without the reset, the scheduler hook installed by openTimer would stay in place for later
    // tests in the same process.
    RxJavaHooks.reset();
  }

  @Test
  public void alarmIsAddedListedSwitchedOffAndRemoved() {
    // Wednesday the 7th at 10:00: an alarm for 07:30 on Monday and Thursday next falls on Thursday
    // the 8th.
    clockAt(7, 10, 0);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    tap(activity, R.drawable.ic_alarm_clock);
    View empty = activity.findViewById(R.id.empty_view);
    // No alarms are stored yet, so the empty view must show before one is added.
    Station.waitFor(() -> empty.getVisibility() == View.VISIBLE);

    tap(activity, R.drawable.alarm_add);
    MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
    TimePicker timePicker = picker.getCustomView().findViewById(R.id.timePicker);
    timePicker.setHour(7);
    timePicker.setMinute(30);
    ((CheckBox) picker.getCustomView().findViewById(R.id.week_day_monday)).setChecked(true);
    ((CheckBox) picker.getCustomView().findViewById(R.id.week_day_thursday)).setChecked(true);
    // Confirming adds the alarm; the wait below needs both the list row and a scheduled
    // AlarmManager entry.
    picker.getActionButton(DialogAction.POSITIVE).performClick();

    RecyclerView list = activity.findViewById(R.id.recycler_view);
    Station.waitFor(() -> list.getChildCount() == 1 && nextAlarm() != null);
    View row = list.getChildAt(0);
    // Hours and minutes are zero-padded, and the checked days follow in week order, separated by
    // commas.
    assertEquals("07:30 ПН,ЧТ", ((TextView) row.findViewById(R.id.text)).getText().toString());
    assertEquals(View.GONE, empty.getVisibility());
    assertEquals(at(8, 7, 30), (long) nextAlarm());

    // Unchecking the row's box disables its only alarm, so nothing stays scheduled and nextAlarm
    // turns null.
    row.findViewById(R.id.checkBox).performClick();
    Station.waitFor(() -> nextAlarm() == null);
    assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).isChecked());

    // performLongClick returns true only when a long-click listener handled it, and that listener
    // opens the context dialog.
    assertTrue(list.getChildAt(0).performLongClick());
    View menu = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    assertEquals("Будильник 07:30 ПН,ЧТ", ((TextView) menu.findViewById(R.id.alarm_context_title)).getText().toString());
    menu.findViewById(R.id.alarm_context_remove).performClick();
    Station.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    // The removal is checked in the store as well as on screen: the first list that observeAlarm
    // emits must be empty.
    assertTrue(app.getComponent().getAlarmDp().observeAlarm().toBlocking().first().isEmpty());
  }

  @Test
  public void bootSetsTheAlarmAndItsFiringStartsTheStreamAndSetsTheNext() {
    clockAt(7, 10, 0);
    app.getComponent().getAlarmDp().add(new AudioAlarmUIModel(days(Days.MONDAY, Days.THURSDAY), 7, 30, true))
      .toBlocking().single();
    // Adding through the data provider schedules nothing; only the boot broadcast below sets the
    // alarm.
    assertNull(nextAlarm());

    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertEquals(at(8, 7, 30), (long) Station.waitFor(() -> nextAlarm()));

    // The clock moves to the alarm's own minute before it fires, so the next occurrence skips
    // Thursday the 8th and lands on Monday the 12th at 07:30.
    clockAt(8, 7, 30);
    ShadowAlarmManager alarms = shadowOf(alarmManager);
    // it wakes a sleeping phone
    assertEquals(AlarmManager.RTC_WAKEUP, alarms.peekNextScheduledAlarm().getType());
    // Firing the alarm must both start playback and schedule the following occurrence.
    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    assertEquals(at(12, 7, 30), (long) Station.waitFor(() -> nextAlarm()));
    assertTrue(app.getComponent().getPlayerController().getPlayWhenReady());
  }

  @Test
  public void alarmScreenAsksOnceForAutostartOnListedMakers() {
    // A manufacturer on the app's autostart list makes the alarm screen show a prompt first.
    ShadowBuild.setManufacturer("Xiaomi");
    tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.drawable.ic_alarm_clock);
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

    // A new activity shows no new dialog, so the latest is still the first; the dismissal must be
    // kept beyond the activity.
    tap(Robolectric.buildActivity(MainActivity.class).setup().get(), R.drawable.ic_alarm_clock);
    assertEquals(prompt, ShadowDialog.getLatestDialog());
  }

  @Test
  public void sleepTimerCountsDownAndStopsThePlayerAtZero() {
    // The service is only created, not started; the countdown's end is expected to reach it.
    ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
    PlayerController player = app.getComponent().getPlayerController();
    // Playback is on first, so reaching zero has something to stop.
    player.playOnline();
    MainActivity activity = openTimer();
    TextView text = activity.findViewById(R.id.timerTextView);
    Button toggle = activity.findViewById(R.id.timerToggleButton);

    // With the picker untouched, the countdown starts at one minute and the picker hides.
    toggle.performClick();
    assertEquals("00:01:00", shown(text));
    assertEquals(View.GONE, activity.findViewById(R.id.timerPicker).getVisibility());
    assertEquals("Остановить", toggle.getText().toString());
    // One virtual second takes 00:01:00 to 00:00:59.
    tick(1);
    assertEquals("00:00:59", shown(text));

    // Earlier start requests are cleared, so the next one read is the request made at zero.
    shadowOf(app).clearStartedServices();
    // 59 more seconds bring the countdown to zero.
    tick(59);
    // The service asks itself to stop; the host hands that request over as Android would.
    Intent stop = shadowOf(app).getNextStartedService();
    // The player and the screen are checked only after the service has handled the stop intent.
    service.withIntent(stop).startCommand(0, 1);
    assertFalse(player.getPlayWhenReady());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.timerPicker).getVisibility());
    assertEquals(View.GONE, text.getVisibility());
    assertEquals("Запустить", toggle.getText().toString());
  }

  @Test
  public void sleepTimerStopsRestartsFromTheFullTimeAndIgnoresZero() {
    ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
    MainActivity activity = openTimer();
    TextView text = activity.findViewById(R.id.timerTextView);
    TimePicker picker = activity.findViewById(R.id.timerPicker);
    Button toggle = activity.findViewById(R.id.timerToggleButton);
    // Clearing here lets the null checks below show that neither the stopped countdown nor the
    // timeout after the service is destroyed requests a service start.
    shadowOf(app).clearStartedServices();

    toggle.performClick();
    tick(30);
    assertEquals("00:00:30", shown(text));
    toggle.performClick();
    assertEquals(View.VISIBLE, picker.getVisibility());
    tick(120);
    // Stopping at 00:00:30 freezes the text: 120 more seconds pass with no change.
    assertEquals("00:00:30", shown(text));
    assertNull(shadowOf(app).getNextStartedService());

    // Starting again begins from the full minute, not from the 30 seconds that were left.
    toggle.performClick();
    assertEquals("00:01:00", shown(text));
    // A destroyed service no longer hears the timeout; the screen still does.
    service.destroy();
    // Exactly the full minute from the restart, so the countdown reaches zero.
    tick(60);
    assertEquals(View.VISIBLE, picker.getVisibility());
    assertNull(shadowOf(app).getNextStartedService());

    // A picked duration of zero is refused: the picker stays and no countdown starts.
    picker.setHour(0);
    picker.setMinute(0);
    toggle.performClick();
    assertEquals(View.VISIBLE, picker.getVisibility());
  }

  @Test
  public void nextAlarmAcrossWeekDaysAndMidnight() {
    AlarmHelper helper = app.getComponent().getAlarmHelper();
    clockAt(7, 10, 0);
    // An empty list and a list holding only disabled alarms both give null.
    assertNull(helper.getNextAlarm(Collections.emptyList()));
    assertNull(helper.getNextAlarm(Arrays.asList(alarm(Days.WEDNESDAY, 11, 0, false))));
    // later today: the earliest of them
    assertEquals(at(7, 10, 30), next(helper, alarm(Days.WEDNESDAY, 12, 0, true),
      alarm(Days.WEDNESDAY | Days.THURSDAY, 10, 30, true), alarm(Days.THURSDAY, 6, 0, true)));
    // this very minute and earlier today only: a week ahead
    assertEquals(at(14, 9, 0), next(helper, alarm(Days.WEDNESDAY, 10, 0, true), alarm(Days.WEDNESDAY, 9, 0, true)));
    // over the weekend into the next week
    assertEquals(at(12, 7, 0), next(helper, alarm(Days.MONDAY | Days.TUESDAY, 7, 0, true),
      alarm(Days.FRIDAY, 8, 0, false)));

    // Saturday the 10th at 23:59: the Saturday alarm is this very minute and goes a week ahead, so
    // Sunday 00:00 on the 11th, one minute away, comes first.
    clockAt(10, 23, 59);
    assertEquals(at(11, 0, 0), next(helper, alarm(Days.SATURDAY, 23, 59, true),
      alarm(Days.SUNDAY | Days.MONDAY, 0, 0, true)));
    // At Sunday 00:00 the midnight alarm counts as now, so the 07:00 alarm that day comes first;
    // on its own the midnight alarm moves to Sunday the 18th.
    clockAt(11, 0, 0);
    assertEquals(at(11, 7, 0), next(helper, alarm(Days.SUNDAY, 0, 0, true), alarm(Days.SUNDAY, 7, 0, true)));
    assertEquals(at(18, 0, 0), next(helper, alarm(Days.SUNDAY, 0, 0, true)));
  }

  @Test
  public void daysTextJoinsRunsOfDays() {
    AlarmTextFormatter formatter = new AlarmTextFormatterImpl(app.getResources());
    // Consecutive days are joined with a dash, even two of them as in the Saturday–Sunday case;
    // separate days and runs are joined with commas.
    assertEquals("07:05 ПН-СР,ПТ", formatter.formatAlarmTime(
      days(Days.MONDAY, Days.TUESDAY, Days.WEDNESDAY, Days.FRIDAY), 7, 5).toString());
    assertEquals("23:00 ПН,СБ-ВС", formatter.formatAlarmTime(
      days(Days.MONDAY, Days.SATURDAY, Days.SUNDAY), 23, 0).toString());
    assertEquals("00:00 ПН-ВС", formatter.formatAlarmTime(new Days(0xFF), 0, 0).toString());
    assertEquals("12:30 СР", formatter.formatAlarmTime(days(Days.WEDNESDAY), 12, 30).toString());
  }

  @Test
  public void upgradeFromEveryOlderDatabaseAddsTheAlarmTable() {
    // Each pass writes a database at version 1, 2 or 3: the brand table and PodcastDB always,
    // PodcastTimeDB from version 2, and its listened column at version 3.
    for (int version = 1; version <= 3; version++) {
      // Deleting first keeps one pass's tables out of the next.
      app.deleteDatabase("vestiDb");
      SQLiteDatabase old = app.openOrCreateDatabase("vestiDb", 0, null);
      old.execSQL(BrandItemDBTable.getCreateTableQuery());
      old.execSQL("CREATE TABLE PodcastDB(id INTEGER PRIMARY KEY);");
      if (version > 1) {
        old.execSQL("CREATE TABLE PodcastTimeDB(id INTEGER PRIMARY KEY, url TEXT, time INTEGER"
          + (version > 2 ? ", listened INTEGER);" : ");"));
      }
      // SQLiteOpenHelper compares this user_version with its own version to decide whether to run
      // onUpgrade.
      old.setVersion(version);
      old.close();

      SQLiteDatabase db = new MySQLiteOpenHelper(app).getWritableDatabase();
      // sqlite_master lists the schema; exactly one table named alarm must exist after the
      // upgrade, and on failure the message names the starting version.
      assertEquals("from version " + version, 1, DatabaseUtils.queryNumEntries(db, "sqlite_master",
        "type = ? AND name = ?", new String[]{"table", "alarm"}));
      db.close();
    }
  }

  /**
   * The hook goes in after the tap, so only countdowns started after this point run on virtual
   * time.
   */
  private MainActivity openTimer() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    tap(activity, R.drawable.baseline_timer_white_24);
    RxJavaHooks.setOnComputationScheduler(scheduler -> time);
    return activity;
  }

  /** Lets the given seconds pass, the main thread taking each tick as it comes. */
  private void tick(int seconds) {
    // Advancing one second at a time, and draining the main looper after each, lets every
    // per-second update reach the screen in order.
    for (int i = 0; i < seconds; i++) {
      time.advanceTimeBy(1, TimeUnit.SECONDS);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static String shown(TextView text) {
    // Idling first puts updates posted to the main thread onto the TextView before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    return text.getText().toString();
  }

  /** Taps a toolbar icon (its menu item id is the icon's drawable id). */
  private static void tap(MainActivity activity, int icon) {
    // Idling runs whatever the click posted to the main thread before the test looks at the
    // screen.
    activity.findViewById(icon).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The time the one scheduled alarm goes off, to the minute, or null when none is set. */
  private Long nextAlarm() {
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
    // Integer division drops seconds and milliseconds: a trigger at 07:30:00.250 becomes
    // 07:30:00.000, matching at().
    return alarm == null ? null : alarm.getTriggerAtMs() / 60000 * 60000;
  }

  private static long next(AlarmHelper helper, AudioAlarmUIModel... alarms) {
    // getTime turns the alarm that getNextAlarm picks into a time in milliseconds that can be
    // compared with at().
    return helper.getTime(helper.getNextAlarm(Arrays.asList(alarms)));
  }

  /** Local time on the given day of January 1970. */
  private static long at(int day, int hour, int minute) {
    Calendar calendar = Calendar.getInstance();
    // clear drops every field, including seconds and milliseconds, so the result lies exactly on
    // the minute.
    calendar.clear();
    calendar.set(1970, Calendar.JANUARY, day, hour, minute);
    return calendar.getTimeInMillis();
  }

  private static void clockAt(int day, int hour, int minute) {
    // The advance is the gap from the current clock to the target; the tests call it with ever
    // later times, as from the 10th at 23:59 to the 11th at 00:00, one minute.
    ShadowSystemClock.advanceBy(Duration.ofMillis(at(day, hour, minute) - ShadowSystem.currentTimeMillis()));
  }

  private static AudioAlarmUIModel alarm(int days, int hour, int minute, boolean enabled) {
    return new AudioAlarmUIModel(new Days(days), hour, minute, enabled);
  }

  private static Days days(int... codes) {
    // Days starts with no day set; each given code switches its day on.
    Days days = new Days();
    for (int code : codes) {
      days.set(code, true);
    }
    return days;
  }
}
