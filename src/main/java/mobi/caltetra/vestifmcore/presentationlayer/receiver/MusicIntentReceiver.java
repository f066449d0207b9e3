/*
 * Maps two kinds of broadcast onto the app's PlayerController, looked up from the App component on
 * every receive. A becoming-noisy broadcast pauses playback. A media-button broadcast is unpacked
 * to its KeyEvent and switched on the key code. Any other action or key is ignored.
 */
package mobi.caltetra.vestifmcore.presentationlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;

/**
 * Headphones unplugged pause the player. Hardware media buttons drive it: play/pause (and the
 * headset button) toggle, next and previous move through the podcast playlist like the
 * notification buttons do.
 */
public class MusicIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerController playerController = App.get(context).getComponent().getPlayerController();

        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            playerController.pause();
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            // A missing extra yields null, which the check below drops just like a key release.
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only the press counts, so one click acts once.
            if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // The toggle reads getPlayWhenReady: when playback is requested it pauses, and
                    // otherwise playLast resumes it, so repeated presses alternate between the
                    // two.
                    if (playerController.getPlayWhenReady()) {
                        playerController.pause();
                    } else {
                        playerController.playLast();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    playerController.playLast();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    playerController.pause();
                    break;
                // Stop goes to stop(), which is separate from pause(); the becoming-noisy case
                // above only pauses.
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    playerController.stop();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    playerController.nextTrack(false);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    playerController.prevTrack();
                    break;
            }
        }
    }
}
