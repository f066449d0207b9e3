/*
 * Robolectric tests cover the poll messaging service's notifications, the token registration
 * service and the push setting in the settings dialog. setUp writes a poll for the local station
 * server, so tapping a notification can open the poll dialog. Incoming messages are plain intents
 * with optional title and body extras, handed to PollFirebaseMessagingService by receive. register
 * runs RegistrationIntentService, spins the main looper until its completion broadcast arrives,
 * and returns the sent-token flag left in the default shared preferences.
 */
package mobi.caltetra.vestifmcore.presentationlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.Station;
import mobi.caltetra.vestifmcore.TestApp;
import mobi.caltetra.vestifmcore.domainlayer.models.SettingsModel;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.activities.SplashScreenActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.gcm.QuickstartPreferences;
import mobi.caltetra.vestifmcore.presentationlayer.gcm.RegistrationIntentService;
import mobi.caltetra.vestifmcore.presentationlayer.services.PollFirebaseMessagingService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import station.StationServer;

/** Push: poll notifications, token registration and the push setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PushTest {

  private App app;

  /**
   * Kept to read the tokens it has received and to delay, stop and start it.
   */
  private StationServer server;

  @Before
  public void setUp() {
    server = Station.server();
    app = (App) RuntimeEnvironment.getApplication();
    // Poll 7 with two answers; the dialog that a notification tap opens must show this question.
    Station.write("poll.json", "{\"id\":7,\"question\":\"Morning or evening?\","
      + "\"answers\":[{\"id\":1,\"title\":\"Morning\"},{\"id\":2,\"title\":\"Evening\"}]}");
  }

  @Test
  public void messagePostsItsNotificationWhoseTapOpensThePoll() {
    Notification notification = receive(message("New poll", "Vote now"));
    assertEquals("New poll", shadowOf(notification).getContentTitle());
    assertEquals("Vote now", shadowOf(notification).getContentText());

    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    // Building MainActivity from the tap's saved intent stands in for the system launching it.
    Robolectric.buildActivity(MainActivity.class, tap).setup();
    Dialog poll = Station.waitFor(ShadowDialog::getLatestDialog);
    assertEquals("Morning or evening?", ((TextView) poll.findViewById(R.id.question_title)).getText().toString());
  }

  @Test
  public void messageWithoutTitleShowsTheAppNameAndOneWithoutBodyNothing() {
    // With no title, the notification falls back to the app name.
    assertEquals(app.getString(R.string.app_name), shadowOf(receive(message(null, "Vote now"))).getContentTitle());

    // Cleared first, so the notification from the previous message can't be mistaken for one
    // posted by the next.
    app.getSystemService(NotificationManager.class).cancelAll();
    assertNull(receive(message("New poll", null)));
  }

  @Test
  public void splashRegistersTheTokenOnceAndRecordsIt() throws Exception {
    // The server is shared between tests, so tokens recorded earlier are removed and only this
    // registration's sends are compared.
    List<String> before = server.tokens();
    Robolectric.buildActivity(SplashScreenActivity.class).setup();
    // The splash screen must start RegistrationIntentService; that intent is then run by hand.
    Intent start = shadowOf(app).getNextStartedService();
    assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());

    assertTrue(register(start));
    List<String> sent = server.tokens();
    sent.removeAll(before);
    String token = FirebaseMessaging.getInstance().getToken().getResult();
    // Exactly one send with the body type=1&token=<token>; a duplicate send would show up as a
    // second entry in the list.
    assertEquals("[type=1&token=" + token + "]", sent.toString());
  }

  @Test
  public void failedTokenSendLeavesTheFlagUnset() throws Exception {
    // Holds the token endpoint for 15 s, longer than the client waits, so the send fails and the
    // flag must stay false.
    server.delay("/api/token_vesti", 15000);
    try {
      assertFalse(register(new Intent(app, RegistrationIntentService.class)));
    } finally {
      // Drops the delayed request, so the token it carries is never recorded.
      server.delay("/api/token_vesti", 0);
      server.stop();
      server.start();
    }
  }

  @Test
  public void pushSettingSubscribesAndUnsubscribesTheTopic() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // Opens the settings dialog through the toolbar menu item whose id is the settings drawable.
    toolbar.getMenu().performIdentifierAction(R.drawable.ic_settings_white_24dp, 0);
    AlertDialog settings = (AlertDialog) Station.waitFor(ShadowDialog::getLatestDialog);
    ListView items = settings.getListView();

    // The first item toggles push; whichever state the click leaves, the topic subscription must
    // match it, and a second click must flip both.
    items.performItemClick(items.getChildAt(0), 0, 0);
    boolean enabled = pushSetting();
    assertEquals(enabled, subscribed());
    items.performItemClick(items.getChildAt(0), 0, 0);
    assertEquals(!enabled, pushSetting());
    assertEquals(!enabled, subscribed());
  }

  private boolean pushSetting() {
    // The needGCM slot of the settings state array is the push flag.
    return app.getComponent().getSettingsInteractor().getSettings().getState()[SettingsModel.needGCM];
  }

  private boolean subscribed() {
    // The topic subscribed to is the app's package name.
    return FirebaseMessaging.getInstance().getSubscribedTopics().contains(app.getPackageName());
  }

  private Intent message(String title, String body) {
    Intent intent = new Intent(app, PollFirebaseMessagingService.class);
    // An absent title or body is left out of the extras altogether instead of being stored as
    // null.
    if (title != null) {
      intent.putExtra("title", title);
    }
    if (body != null) {
      intent.putExtra("body", body);
    }
    return intent;
  }

  /** Hands the message to the messaging service; returns the notification it posted, if any. */
  private Notification receive(Intent message) {
    Robolectric.buildService(PollFirebaseMessagingService.class, message).create().startCommand(0, 1);
    // Looks the notification up by the service's fixed NOTIFICATION_ID, so this is null when the
    // message posted nothing.
    return shadowOf(app.getSystemService(NotificationManager.class))
      .getNotification(PollFirebaseMessagingService.NOTIFICATION_ID);
  }

  /** Runs the registration service until its REGISTRATION_COMPLETE broadcast; returns the flag it left. */
  private boolean register(Intent start) throws InterruptedException {
    List<Intent> completed = new ArrayList<>();
    // Registered before the service starts, so the completion broadcast cannot be missed.
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        completed.add(intent);
      }
    }, new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
    Robolectric.buildService(RegistrationIntentService.class, start).create().startCommand(0, 1);
    // A send that fails by the client's 10 s timeout takes longer than Station.waitFor waits.
    long end = System.currentTimeMillis() + 30000;
    // Idles the main looper every 20 ms so the work posted to it runs while the send completes.
    while (completed.isEmpty() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // Fails if no completion broadcast came within the 30 s.
    assertFalse(completed.isEmpty());
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    // False when the service never set the flag.
    return preferences.getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false);
  }
}
