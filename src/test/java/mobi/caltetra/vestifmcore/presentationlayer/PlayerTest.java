/*
 * Robolectric tests drive the app's shared PlayerController through the main screen's play button,
 * the foreground notification's buttons, media-key and headset-unplug broadcasts, and audio-focus
 * callbacks, and check the player's state after each. Each test takes the player from the app
 * component and waits on Station.waitFor for changes that land asynchronously. Robolectric only
 * records started services, so runService replays the recorded start intents into one
 * NotificationService controller kept in a field, and later assertions read the foreground
 * notification from it. playlist and audio build podcast entries whose URLs point at the local
 * station server.
 */
package mobi.caltetra.vestifmcore.presentationlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.Station;
import mobi.caltetra.vestifmcore.TestApp;
import mobi.caltetra.vestifmcore.domainlayer.PlayerStates;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;
import mobi.caltetra.vestifmcore.presentationlayer.services.NotificationService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The live stream and the player: the Ether play button, the notification, media keys, focus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PlayerTest {

  private App app;
  private PlayerController player;
  /**
   * Built from the first start intent runService sees and reused after that, so every later intent
   * reaches the same service instance; stays null in a test that never starts the service.
   */
  private ServiceController<NotificationService> service;
  /**
   * Incremented for each startCommand, so each delivered intent gets a new start id.
   */
  private int startId;

  @Before
  public void setUp() {
    // Called for its effect before the player or any screen is used; the returned server is not
    // needed here.
    Station.server();
    app = (App) RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    player = app.getComponent().getPlayerController();
  }

  @Test
  public void etherPlayButtonStartsAndStopsTheLiveStream() {
    List<Integer> states = new ArrayList<>();
    // Records every state the player emits, so the test can check both the buffering and ready
    // states it passes through and the last one it settles on.
    player.stateObserver().subscribe(states::add);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ImageView playBtn = main.findViewById(R.id.playBtn);

    playBtn.performClick();
    // The icon switching to the pause drawable is what marks playback as started.
    Station.waitFor(() -> icon(playBtn) == R.drawable.pause_selector);
    assertTrue(player.isPlaying() && player.equalsMainUrl());
    assertTrue(states.containsAll(Arrays.asList(PlayerStates.STATE_BUFFERING_READY, PlayerStates.STATE_READY_READY)));
    // Delivering the start intent that the play issued is what makes the foreground notification
    // exist to inspect.
    Notification notification = shadowOf(runService()).getLastForegroundNotification();
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    // A channel importance above IMPORTANCE_NONE means the notification is not silenced by its
    // channel.
    assertTrue(notifications.getNotificationChannel(notification.getChannelId()).getImportance() > NotificationManager.IMPORTANCE_NONE);
    assertEquals(R.layout.player_notific, notification.contentView.getLayoutId());
    assertEquals(MainActivity.class.getName(),
      shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

    // A second click on the same button pauses; the last recorded state must then be plain
    // STATE_READY, without the playWhenReady variant.
    playBtn.performClick();
    Station.waitFor(() -> icon(playBtn) == R.drawable.play_selector);
    assertFalse(player.isPlaying());
    assertEquals(PlayerStates.STATE_READY, (int) states.get(states.size() - 1));
    assertTrue(shadowOf(service.get()).isForegroundStopped());
  }

  @Test
  public void notificationButtonsDriveThePlayer() {
    // Two tracks started at index 0 give the next and previous buttons each a target.
    app.getComponent().getPodcastPlayerInteractor().playPodcasts(playlist(2), 0);
    Station.waitFor(player::isPlaying);
    // Inflates the notification's RemoteViews so its buttons can be clicked; these views are kept
    // and clicked again after the notification is rebuilt.
    View buttons = shadowOf(runService()).getLastForegroundNotification().contentView.apply(app, null);

    buttons.findViewById(R.id.nextBtn).performClick();
    Station.waitFor(() -> player.isPlaying() && player.equalsUrl(audio(1)));
    buttons.findViewById(R.id.prevBtn).performClick();
    Station.waitFor(() -> player.isPlaying() && player.equalsUrl(audio(0)));

    buttons.findViewById(R.id.playBtn).performClick();
    Station.waitFor(() -> !player.getPlayWhenReady());
    // The pause shows on the notification posted after the click, not on the views inflated
    // earlier, so that notification is inflated again to read its icon.
    View shown = shadowOf(service.get()).getLastForegroundNotification().contentView.apply(app, null);
    assertEquals(R.drawable.play_selector, icon(shown.findViewById(R.id.playBtn)));
    buttons.findViewById(R.id.playBtn).performClick();
    Station.waitFor(player::getPlayWhenReady);

    buttons.findViewById(R.id.closeBtn).performClick();
    // runService runs inside the wait so the intent the close button sends reaches the service;
    // the player must then leave its wait state altogether.
    Station.waitFor(() -> runService() != null && !player.inWaitState());
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertTrue(shadowOf(service.get()).getNotificationShouldRemoved());
  }

  @Test
  public void mediaKeysAndHeadsetUnplugDriveThePlayer() {
    // Starts the live stream directly, with no screen involved.
    player.playOnline();
    Station.waitFor(player::isPlaying);

    // PLAY_PAUSE and HEADSETHOOK each toggle, so the two presses pause and then resume.
    pressKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    Station.waitFor(() -> !player.isPlaying());
    pressKey(KeyEvent.KEYCODE_HEADSETHOOK);
    Station.waitFor(player::isPlaying);

    // The broadcast Android sends when headphones are unplugged must pause playback.
    app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    Station.waitFor(() -> !player.isPlaying());
    pressKey(KeyEvent.KEYCODE_MEDIA_PLAY);
    Station.waitFor(player::isPlaying);
    // STOP ends playback fully: the player leaves its wait state rather than just pausing.
    pressKey(KeyEvent.KEYCODE_MEDIA_STOP);
    Station.waitFor(() -> !player.inWaitState());
  }

  @Test
  public void audioFocusLossAndGain() {
    AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // focus refused once, e.g. during a call: the next play asks again
    shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
    player.playOnline();
    runService();
    Station.waitFor(player::isPlaying);
    // Kept so the next request can be shown to be a new object.
    Object refused = shadowOf(audioManager).getLastAudioFocusRequest();
    shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    // Pause and play again, delivering service intents each time; the second play must make a new
    // focus request instead of reusing the refused one.
    player.pause();
    runService();
    player.playOnline();
    runService();
    Station.waitFor(player::isPlaying);
    assertNotSame(refused, shadowOf(audioManager).getLastAudioFocusRequest());
    // The listener of the granted request drives the focus changes that follow.
    AudioManager.OnAudioFocusChangeListener focus = shadowOf(audioManager).getLastAudioFocusRequest().listener;

    // A transient loss pauses, and the gain after it resumes playback.
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    Station.waitFor(() -> !player.isPlaying());
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    Station.waitFor(player::isPlaying);

    // A permanent loss stops fully and abandons focus with the same listener it requested with.
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
    Station.waitFor(() -> !player.inWaitState());
    assertEquals(focus, shadowOf(audioManager).getLastAbandonedAudioFocusListener());
    focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    // The condition is already true; the call only lets queued work run before the check, which
    // proves a gain after a full loss does not restart playback.
    Station.waitFor(() -> true);
    assertFalse(player.inWaitState());
  }

  @Test
  public void playerStatesPackPlayWhenReadyAboveHundred() {
    // convert(true, s) gives the _READY twin of s and convert(false, s) leaves s as it is; isPlay
    // holds for any _READY state, even IDLE, and isEnded only for ENDED_READY, not for bare ENDED.
    assertEquals(PlayerStates.STATE_READY_READY, PlayerStates.convert(true, PlayerStates.STATE_READY));
    assertEquals(PlayerStates.STATE_BUFFERING, PlayerStates.convert(false, PlayerStates.STATE_BUFFERING));
    assertTrue(PlayerStates.isPlay(PlayerStates.STATE_IDLE_READY));
    assertFalse(PlayerStates.isPlay(PlayerStates.STATE_ENDED));
    assertTrue(PlayerStates.isEnded(PlayerStates.STATE_ENDED_READY));
    assertFalse(PlayerStates.isEnded(PlayerStates.STATE_ENDED));
  }

  @Test
  public void changeStateForOnlineTogglesTheLiveStream() {
    AudioOnlineInteractor online = app.getComponent().getAudioOnlineInteractor();
    online.changeStateForOnline();
    Station.waitFor(() -> player.isPlaying() && player.equalsMainUrl());
    online.changeStateForOnline();
    Station.waitFor(() -> !player.isPlaying());
    // With the stream cache on, which the next step turns off, toggling the live stream off only
    // pauses, and the player stays in its wait state.
    assertTrue(player.inWaitState());

    // With the stream cache off, the second toggle must take the player out of its wait state
    // entirely.
    app.getComponent().getLocalStorage().setStreamCache(false);
    online.changeStateForOnline();
    Station.waitFor(player::isPlaying);
    online.changeStateForOnline();
    Station.waitFor(() -> !player.inWaitState());

    app.getComponent().getPodcastPlayerInteractor().playPodcasts(playlist(1), 0);
    Station.waitFor(player::isPlaying);
    // While a podcast plays, the toggle switches to the live stream instead of pausing.
    online.changeStateForOnline();
    Station.waitFor(() -> player.isPlaying() && player.equalsMainUrl());
  }

  @Test
  public void nextAndPreviousStopAtThePlaylistEnds() {
    app.getComponent().getPodcastPlayerInteractor().playPodcasts(playlist(2), 0);
    player.playOnline();
    // On the live stream there is no next track, so the URL stays the main one; the checks run
    // without waiting, so these track calls change the URL at once.
    player.nextTrack(false);
    assertTrue(player.equalsMainUrl());

    app.getComponent().getPodcastPlayerInteractor().playPodcasts(playlist(2), 0);
    // At index 0 previous stays on the first track, and at the last index next stays on the last
    // one and keeps playing.
    player.prevTrack();
    assertTrue(player.equalsUrl(audio(0)));
    player.nextTrack(false);
    assertTrue(player.equalsUrl(audio(1)));
    player.nextTrack(false);
    assertTrue(player.equalsUrl(audio(1)));
    assertTrue(player.isPlaying());
  }

  /** Podcasts on the local station server. */
  private static List<PodcastUIModel> playlist(int size) {
    List<PodcastUIModel> list = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      // Entry i gets the title "Episode i" and audio(i) as its URL.
      list.add(new PodcastUIModel("Episode " + i, "", null, audio(i), 1, i));
    }
    return list;
  }

  private static String audio(int i) {
    // Index 0 maps to /audio/9001.mp3 and index 1 to /audio/9002.mp3, on the station server's
    // port.
    return "http://127.0.0.1:" + Station.server().port() + "/audio/900" + (i + 1) + ".mp3";
  }

  /** Does what Android does with the service intents started so far; returns the service. */
  private NotificationService runService() {
    Intent intent;
    // Drains every start intent recorded so far; the service is created once, on the first intent,
    // and each intent is delivered with flags 0 and the next start id.
    while ((intent = shadowOf(app).getNextStartedService()) != null) {
      if (service == null) {
        service = Robolectric.buildService(NotificationService.class, intent).create();
      }
      service.withIntent(intent).startCommand(0, ++startId);
    }
    Station.waitFor(() -> true);
    // Null when no intent has ever started the service.
    return service == null ? null : service.get();
  }

  /** A press and release of a media key, as Android broadcasts it. */
  private void pressKey(int keyCode) {
    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
      // Down and up go out as two separate broadcasts, each carrying its KeyEvent as
      // EXTRA_KEY_EVENT.
      app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)));
    }
  }

  private static int icon(View button) {
    // Reads the resource id the shown drawable was created from, so it works only for drawables
    // loaded from resources.
    return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
  }
}
