/*
 * Robolectric tests drive MainActivity's first screen, the Ether screen, against a local station
 * server whose JSON files each test writes in setUp or rewrites partway through. Each test opens
 * the activity through open() and then acts through helpers (tap, swipe, clickToolbarIcon,
 * setNetwork) that drain the main looper, so work posted by the screen has run before any
 * assertion. Robolectric shadows provide resolvable apps, granted permissions, network state,
 * dialogs and toasts. ShadowDialog and ShadowToast are reset wherever a test must see only the
 * dialogs or toasts that appear after that point.
 */
package mobi.caltetra.vestifmcore.presentationlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.firebase.messaging.FirebaseMessaging;

import io.paperdb.Paper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.Station;
import mobi.caltetra.vestifmcore.TestApp;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.models.SettingsModel;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.activities.video.PlayerActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.AlarmSettingScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.timer.TimerSettingScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti.LoopViewPager;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti.VestiScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.models.RemoteConfigModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import station.StationServer;

/** The Ether screen as MainActivity shows it first, against the local station server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class EtherTest {

  /**
   * Poll with id 12 and two answers. The retry test expects the dialog to show one button per
   * answer, in this order.
   */
  private static final String POLL =
    "{\"id\":12,\"question\":\"Morning?\",\"answers\":[{\"id\":1,\"title\":\"Yes\"},{\"id\":2,\"title\":\"No\"}]}";

  /** A 1x1 PNG. */
  private static final String PNG =
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

  /**
   * Kept so tests can change per-endpoint delays and read the answer bodies the server has
   * received.
   */
  private StationServer server;
  private Context app;
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void setUp() {
    // Runs before every test, so each test starts with the same served news, banners, poll and
    // video files unless it deletes or rewrites them.
    server = Station.server();
    // A zero delay lets retries answer at once; the timeout test raises it for the poll endpoint
    // only.
    server.delay("/api/v1/poll", 0);
    app = RuntimeEnvironment.getApplication();
    // Two headlines, which the news line is expected to show joined as "First | Second".
    Station.write("news.json", "[{\"title\":\"First\"},{\"title\":\"Second\"}]");
    // Two banners. Only the second one's image file is written to disk, and only by the banner
    // test.
    Station.write("banners.json", "[{\"image\":\"http://media.station.example/images/1.png\",\"url\":\"http://promo.station.example/1\",\"title\":\"One\"},"
      + "{\"image\":\"http://media.station.example/images/2.png\",\"url\":\"http://promo.station.example/2\",\"title\":\"Two\"}]");
    Station.write("poll.json", POLL);
    // Nested playlist whose single HLS source is the stream the video test expects in the player
    // intent.
    Station.write("video.json", "{\"data\":{\"playlist\":{\"medialist\":[{\"sources\":{\"m3u8\":{\"auto\":\"http://media.station.example/live/index.m3u8\"}}}]}}}");
    // the app caches its remote config at start; the screen reads its URLs from there
    Station.waitFor(() -> Paper.book().read(App.REMOTE_CONFIG, (RemoteConfigModel) null));
  }

  /**
   * The news line fills in from the served headlines. It is hidden with INVISIBLE rather than
   * GONE, so the layout keeps its space.
   */
  @Test
  public void newsLineShowsTheServedHeadlinesAndOpensTheNewsPage() {
    open(new Intent(app, MainActivity.class));
    TextView line = activity.findViewById(R.id.current_program_title);
    Station.waitFor(() -> "First | Second".equals(line.getText().toString()));
    assertEquals(View.VISIBLE, line.getVisibility());
    // a later poll with no news hides the line; the same news again shows it
    VestiScreenFragment ether = (VestiScreenFragment) currentScreen();
    // Calls the fragment directly to simulate an empty later poll without changing the server
    // file.
    ether.showNews(Collections.emptyList());
    assertEquals(View.INVISIBLE, line.getVisibility());
    ether.showNews(Arrays.asList("First", "Second"));
    assertEquals(View.VISIBLE, line.getVisibility());

    // The news button's target comes from the news_url string resource, not from the served data.
    tap(activity.findViewById(R.id.news_btn));
    Intent browser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(Uri.parse(app.getString(R.string.news_url)), browser.getData());
  }

  /**
   * Two openings of MainActivity within one test: the first with no banners file, the second after
   * the file is restored.
   */
  @Test
  public void bannersLoopInThePagerAndOpenTheirLinks() throws Exception {
    // Deleted before the first open, so the screen starts with no server banners and keeps its
    // static banner.
    Station.delete("banners.json");
    // Only 2.png is written under the server's data folder, so only the second banner's image can
    // load.
    File image = new File(Station.DATA, "files/images/2.png");
    image.getParentFile().mkdirs();
    Files.write(image.toPath(), Base64.getDecoder().decode(PNG));
    open(new Intent(app, MainActivity.class));
    // no banners from the server: the static banner stays and opens the main banner page
    View staticBanner = activity.findViewById(R.id.ic_banner);
    assertEquals(View.VISIBLE, staticBanner.getVisibility());
    tap(staticBanner);
    assertEquals(Uri.parse(app.getString(R.string.main_banner_url)), shadowOf(activity).getNextStartedActivity().getData());

    Station.write("banners.json", "[{\"image\":\"http://media.station.example/images/1.png\",\"url\":\"http://promo.station.example/1\",\"title\":\"One\"},"
      + "{\"image\":\"http://media.station.example/images/2.png\",\"url\":\"http://promo.station.example/2\",\"title\":\"Two\"}]");
    // A second activity instance; open() replaces the activity field, so every later lookup uses
    // the new screen.
    open(new Intent(app, MainActivity.class));
    // The lambda returns the pager only once it has an adapter, so the test goes on only when the
    // banners are bound.
    LoopViewPager pager = Station.waitFor(() -> {
      LoopViewPager p = activity.findViewById(R.id.bannersViewPager);
      return p.getAdapter() != null ? p : null;
    });
    assertEquals(View.GONE, activity.findViewById(R.id.ic_banner).getVisibility());
    // The adapter reports the two real banners even though the pager loops.
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());

    // swiping left from the first banner shows the last one, swiping right from it the first
    swipe(pager, 1);
    assertEquals(1, pager.getCurrentItem());
    // From the last banner (index 1 of 2), a forward swipe wraps back to index 0.
    swipe(pager, 1);
    assertEquals(0, pager.getCurrentItem());
    // A backward swipe from index 0 wraps to the last index, 1.
    swipe(pager, -1);
    assertEquals(1, pager.getCurrentItem());

    ImageView page = (ImageView) pageShown(pager);
    assertEquals("Two", page.getContentDescription());
    // Waits for the image of banner 2, the one whose file exists, before tapping it.
    Station.waitFor(() -> page.getDrawable() != null);
    tap(page);
    assertEquals(Uri.parse("http://promo.station.example/2"), shadowOf(activity).getNextStartedActivity().getData());
  }

  /**
   * The video button resolves the stream from video.json and starts PlayerActivity with it as the
   * intent data.
   */
  @Test
  public void videoOpensThePlayerOnTheServedStream() {
    open(new Intent(app, MainActivity.class));
    tap(activity.findViewById(R.id.videoBtn));
    // The intent appears only after the video request completes, hence the wait rather than a
    // direct read.
    Intent video = Station.waitFor(() -> shadowOf(activity).getNextStartedActivity());
    assertEquals(PlayerActivity.class.getName(), video.getComponent().getClassName());
    assertEquals(Uri.parse("http://media.station.example/live/index.m3u8"), video.getData());

    // Builds the player activity from the captured intent. getPlayWhenReady being true means
    // playback starts with no further tap.
    PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, video).setup().get();
    SimpleExoPlayerView view = player.findViewById(R.id.player_view);
    assertTrue(view.getPlayer().getPlayWhenReady());
  }

  /**
   * Answering sends one request to the server. A retry afterwards reports no new poll instead of
   * showing the same poll again.
   */
  @Test
  public void retryLoadsThePollAndTheAnswerIsSentOnce() {
    open(new Intent(app, MainActivity.class));
    // Records the answer count before the tap, so only answers sent by this test are checked.
    int sent = server.answers().size();
    tap(activity.findViewById(R.id.question_retry));
    Dialog poll = Station.waitFor(EtherTest::pollDialog);
    assertEquals("Morning?", ((TextView) poll.findViewById(R.id.question_title)).getText().toString());
    LinearLayout answers = poll.findViewById(R.id.answer_buttons);
    assertEquals(2, answers.getChildCount());
    assertEquals("No", ((Button) answers.getChildAt(1)).getText().toString());

    tap(answers.getChildAt(1));
    // The dialog closes as soon as an answer is tapped, before the server has replied.
    assertFalse(poll.isShowing());
    Station.waitFor(() -> server.answers().size() > sent);
    // After tapping "No", the second of two buttons, the body sent is poll id 12 with count=1.
    assertEquals("id=12&count=1", server.answers().get(sent));
    Station.waitFor(() -> app.getString(R.string.send_answer_ok).equals(ShadowToast.getTextOfLatestToast()));

    // the answered poll is not shown again
    ShadowDialog.reset();
    // ShadowDialog.reset() cleared the old dialog, so a null pollDialog() means no new dialog was
    // shown.
    retryAndWaitForToast(R.string.question_no_new_toast);
    assertNull(pollDialog());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.question_retry).getVisibility());
  }

  /**
   * Both a missing poll file and a poll with an empty question and no answers lead to the "no new
   * poll" toast.
   */
  @Test
  public void noQuestionOnTheServerIsToldAsNoNewPoll() {
    open(new Intent(app, MainActivity.class));
    // Deleted after open, so only the retry, not the startup load, sees the missing poll.
    Station.delete("poll.json");
    retryAndWaitForToast(R.string.question_no_new_toast);
    assertNull(pollDialog());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.question_retry).getVisibility());

    // A poll with a new id but an empty question and no answers is still treated as no poll.
    Station.write("poll.json", "{\"id\":13,\"question\":\"\",\"answers\":[]}");
    retryAndWaitForToast(R.string.question_no_new_toast);
    assertNull(pollDialog());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.question_retry).getVisibility());
  }

  @Test
  public void pollThatTimesOutShowsServerNotAvailable() {
    open(new Intent(app, MainActivity.class));
    // A 15-second delay on the poll endpoint only. The test expects the app to give up and show
    // server_not_available.
    server.delay("/api/v1/poll", 15000);
    tap(activity.findViewById(R.id.question_retry));
    String expected = app.getString(R.string.server_not_available);
    Station.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    assertNull(pollDialog());
    // the user can ask again
    assertEquals(View.VISIBLE, activity.findViewById(R.id.question_retry).getVisibility());
  }

  /**
   * The push intent shows the poll both on a fresh start and when it reaches the already running
   * activity.
   */
  @Test
  public void pollFromAPushOpensOnTheEtherScreen() {
    open(MainActivity.configureIntent(app, true));
    Dialog poll = Station.waitFor(EtherTest::pollDialog);
    assertEquals("Morning?", ((TextView) poll.findViewById(R.id.question_title)).getText().toString());

    // and while the app is open
    poll.dismiss();
    // Reset so pollDialog() only finds a dialog raised by the next intent, not the one just
    // dismissed.
    ShadowDialog.reset();
    // Delivers the intent to the running activity, as onNewIntent would receive it.
    controller.newIntent(MainActivity.configureIntent(app, true));
    Station.waitFor(EtherTest::pollDialog);
  }

  @Test
  public void callAndMessageTheStudio() {
    // no app places calls: no call button
    open(new Intent(app, MainActivity.class));
    // With nothing able to handle ACTION_CALL, the phone button is hidden with INVISIBLE.
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.phoneBtn).getVisibility());

    // The resolver is registered for this exact tel: intent, and CALL_PHONE is granted. Both are
    // set before reopening because button visibility is decided when the screen opens.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
      new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + app.getString(R.string.phone_number))), app("com.example.dialer"));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    open(new Intent(app, MainActivity.class));
    View phone = activity.findViewById(R.id.phoneBtn);
    assertEquals(View.VISIBLE, phone.getVisibility());
    tap(phone);
    // The first tap only shows a confirm dialog naming the number; the call starts only from its
    // positive button.
    MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.call_dialog_message, app.getString(R.string.phone_number)),
      confirm.getContentView().getText().toString());
    tap(confirm.getActionButton(DialogAction.POSITIVE));
    Intent call = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CALL, call.getAction());
    assertEquals(Uri.parse("tel:" + app.getString(R.string.phone_number)), call.getData());

    // no messenger and no SMS app: the user is told
    View sms = activity.findViewById(R.id.smsBtn);
    tap(sms);
    MaterialDialog none = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.action_not_supported), none.getContentView().getText().toString());
    // With no app to resolve, the tap shows the dialog and starts no activity.
    assertNull(shadowOf(activity).getNextStartedActivity());

    // SMS only: it opens directly
    Intent smsQuery = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + app.getString(R.string.sms_number)));
    // Registers an SMS handler for the sms: URI, so exactly one contact route can be resolved.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(smsQuery, app("com.example.sms"));
    tap(sms);
    Intent direct = shadowOf(activity).getNextStartedActivity();
    assertEquals(smsQuery.getData(), direct.getData());
    // The SMS intent carries the prefilled text in the "sms_body" extra.
    assertEquals(app.getString(R.string.sms_body), direct.getStringExtra("sms_body"));

    // WhatsApp first, with Viber and SMS offered beside it in the chooser
    Intent whatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + app.getString(R.string.whatsapp_number)));
    // Two messenger handlers are now added to the SMS handler already registered.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(whatsapp, app("com.whatsapp"));
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(
      new Intent(Intent.ACTION_VIEW, Uri.parse("viber://chat?number=" + app.getString(R.string.viber_number))), app("com.viber.voip"));
    tap(sms);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    // With several routes available, the first messenger's intent is the chooser target and the
    // other two are passed as initial intents.
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(whatsapp.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
    assertEquals(2, others.length);
    // The order is fixed: the second messenger first, then SMS. The package names come from the
    // ResolveInfo built by app().
    assertEquals("com.viber.voip", ((Intent) others[0]).getComponent().getPackageName());
    assertEquals("com.example.sms", ((Intent) others[1]).getComponent().getPackageName());
  }

  /**
   * The settings dialog lists three toggles. Any toggle re-applies the stored push choice to the
   * topic subscription.
   */
  @Test
  public void settingsDialogTogglesAndReappliesPush() {
    open(new Intent(app, MainActivity.class));
    // The push topic is the application's package name.
    String topic = app.getPackageName();
    clickToolbarIcon(R.drawable.ic_settings_white_24dp);
    android.support.v7.app.AlertDialog settings = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
    ListView items = settings.getListView();
    assertEquals(3, items.getCount());
    assertEquals(app.getString(R.string.settings_push), items.getAdapter().getItem(0).toString());

    // Item 0 is the push toggle. Turning it off stores false under SettingsModel.needGCM and
    // unsubscribes from the topic.
    items.performItemClick(items.getChildAt(0), 0, 0);
    assertFalse(settings().getState()[SettingsModel.needGCM]);
    assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));

    // any toggle re-applies the stored push choice
    FirebaseMessaging.getInstance().subscribeToTopic(topic);
    // Toggling item 2 stores its own flag and re-applies push; push is still off, so the
    // subscription made by hand is removed.
    items.performItemClick(items.getChildAt(2), 2, 2);
    assertFalse(settings().getState()[2]);
    assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));

    // Toggling push back on both stores true and subscribes again.
    items.performItemClick(items.getChildAt(0), 0, 0);
    assertTrue(settings().getState()[SettingsModel.needGCM]);
    assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));
  }

  /**
   * Losing the network disables and half-fades the play, video and retry controls; getting it back
   * restores full opacity.
   */
  @Test
  public void networkLostDimsTheControlsAndBackRestoresThem() {
    open(new Intent(app, MainActivity.class));
    View play = activity.findViewById(R.id.playBtn);
    View video = activity.findViewById(R.id.videoBtn);
    View retry = activity.findViewById(R.id.question_retry);
    // Waits for the enabled state first, so the later disabled state can only come from the
    // network loss.
    Station.waitFor(() -> play.isEnabled());

    setNetwork(false);
    Station.waitFor(() -> !play.isEnabled());
    for (View v : new View[]{play, video, retry}) {
      assertFalse(v.isEnabled());
      // The alpha is compared exactly (delta 0), so the screen must set 0.5 and 1 as literal
      // values.
      assertEquals(0.5f, v.getAlpha(), 0f);
    }

    setNetwork(true);
    Station.waitFor(() -> play.isEnabled());
    for (View v : new View[]{play, video, retry}) {
      assertTrue(v.isEnabled());
      assertEquals(1f, v.getAlpha(), 0f);
    }
  }

  /**
   * Playback that lost its stream while offline is expected to resume by itself once the network
   * returns.
   */
  @Test
  public void aStreamThatTheConnectionDroppedPlaysAgainWhenItIsBack() throws Exception {
    // Grants READ_EXTERNAL_STORAGE before the screen opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    open(new Intent(app, MainActivity.class));
    PlayerController player = App.get(app).getComponent().getPlayerController();
    View play = activity.findViewById(R.id.playBtn);
    Station.waitFor(() -> play.isEnabled());
    tap(play);
    // Waits until the controller reports playing, so the later drop happens during playback.
    Station.waitFor(player::isPlaying);

    setNetwork(false);
    Station.waitFor(() -> !play.isEnabled());
    // the engine loses the stream as the real one does when its load fails: idle, still to play
    Field engineField = player.getClass().getDeclaredField("audioPlayer");
    // The engine field is private, so it is read by reflection.
    engineField.setAccessible(true);
    SimpleExoPlayer engine = (SimpleExoPlayer) engineField.get(player);
    engine.stop();

    setNetwork(true);
    // Once connected again, the controller is expected to prepare the engine again until it
    // reaches STATE_READY.
    Station.waitFor(() -> engine.getPlaybackState() == ExoPlayer.STATE_READY);
    assertTrue(player.isPlaying());
  }

  /**
   * Each toolbar icon replaces the fragment in the container; back returns to the Ether screen.
   */
  @Test
  public void timerAndAlarmIconsOpenTheirScreens() {
    open(new Intent(app, MainActivity.class));
    clickToolbarIcon(R.drawable.baseline_timer_white_24);
    Station.waitFor(() -> currentScreen() instanceof TimerSettingScreenFragment);

    activity.onBackPressed();
    Station.waitFor(() -> currentScreen() instanceof VestiScreenFragment);
    clickToolbarIcon(R.drawable.ic_alarm_clock);
    Station.waitFor(() -> currentScreen() instanceof AlarmSettingScreenFragment);
  }

  // ---------------------------------------------------------------------------------------------

  private void open(Intent intent) {
    // setup() takes the activity through create, start, resume and visible. The controller is kept
    // so tests can send new intents to the same instance.
    controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    activity = controller.get();
    // Drains work posted during startup, such as the first loads and view updates.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Taps a view and lets the main thread run: the screen's click listeners ignore a second tap
   * until the main thread has run once (as between two real taps).
   */
  private static void tap(View view) {
    // performClick returns false when no click listener is set, so the assertion catches a dead
    // button.
    assertTrue(view.performClick());
    shadowOf(Looper.getMainLooper()).idle();
  }

  private SettingsModel settings() {
    // Reads the settings as currently stored through the app's component, not through a cached
    // copy.
    return App.get(app).getComponent().getSettingsInteractor().getSettings();
  }

  private Fragment currentScreen() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  /** Taps a toolbar icon as shown on the toolbar's menu. */
  private void clickToolbarIcon(int icon) {
    // Drains the looper first, so any pending toolbar menu setup has run before the item is looked
    // up.
    shadowOf(Looper.getMainLooper()).idle();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // The menu items use these drawable ids as their item ids, so the icon id is passed to
    // findItem and performIdentifierAction.
    assertNotNull(toolbar.getMenu().findItem(icon));
    toolbar.getMenu().performIdentifierAction(icon, 0);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void retryAndWaitForToast(int text) {
    // Reset first, so an earlier toast with the same text cannot satisfy the wait.
    ShadowToast.reset();
    tap(activity.findViewById(R.id.question_retry));
    Station.waitFor(() -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
  }

  /** The poll dialog on screen, if any. */
  private static Dialog pollDialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Counts only a showing dialog that contains the answer buttons, so settings or confirm
    // dialogs are never taken for the poll.
    return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.answer_buttons) != null ? dialog : null;
  }

  /** Drags the pager one page (1: to the next, -1: to the previous) and lets it settle. */
  private static void swipe(ViewPager pager, int direction) {
    pager.beginFakeDrag();
    // Dragging the content left moves to the next page. Direction 1 drags by -0.6 × width, past
    // the halfway point, so the pager settles on the neighbouring page.
    pager.fakeDragBy(-direction * pager.getWidth() * 0.6f);
    pager.endFakeDrag();
    // Fifty steps of 20 ms give one second of simulated time. computeScroll moves the scroller
    // forward at each step.
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      pager.computeScroll();
    }
  }

  private static View pageShown(ViewPager pager) {
    for (int i = 0; i < pager.getChildCount(); i++) {
      View child = pager.getChildAt(i);
      // The page whose left edge equals the pager's scroll offset is the one fully in view. The
      // method throws if no child matches.
      if (child.getLeft() == pager.getScrollX()) {
        return child;
      }
    }
    throw new AssertionError("no page shown");
  }

  private void setNetwork(boolean connected) {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A Wi-Fi NetworkInfo whose detailed and simple states both follow the connected flag.
    NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
      connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
      ConnectivityManager.TYPE_WIFI, 0, true,
      connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    // Sets the active info for code that polls connectivity, then calls every registered callback
    // for code that listens.
    shadowOf(cm).setActiveNetworkInfo(info);
    for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
      if (connected) {
        callback.onAvailable(cm.getActiveNetwork());
      } else {
        callback.onLost(cm.getActiveNetwork());
      }
    }
  }

  /**
   * A minimal ResolveInfo for a package. Its activity name is the package plus ".Main", and the
   * package also serves as its label; the chooser intents carry this package in their component.
   */
  private static ResolveInfo app(String packageName) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = packageName;
    info.activityInfo.name = packageName + ".Main";
    info.activityInfo.applicationInfo = new ApplicationInfo();
    info.activityInfo.applicationInfo.packageName = packageName;
    info.nonLocalizedLabel = packageName;
    return info;
  }
}
