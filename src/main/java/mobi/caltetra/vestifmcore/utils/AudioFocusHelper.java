/*
 * Connects system audio focus to the player. requestFocus and abandonFocus register this object as
 * the focus listener, and onAudioFocusChange turns each focus event into PlayerController calls.
 * The allreadRequest flag is the shared state: it is set while focus is believed held, so requests
 * and abandons are not repeated. A permanent loss stops playback and also abandons focus, which
 * clears the flag so that the next requestFocus asks the system again.
 */
package mobi.caltetra.vestifmcore.utils;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private Context context;

    private PlayerController playerController;

    /**
     * True while focus is held from a granted request; abandonFocus clears it.
     */
    private boolean allreadRequest;


    @Inject
    public AudioFocusHelper(Context context, PlayerController playerController, AudioManager audioManager) {

        this.context = context;
        this.playerController = playerController;
        this.audioManager = audioManager;

    }

    public boolean requestFocus() {
        boolean result = true;
        // The flag turns repeat calls into no-ops that return true. It stays set only when the
        // request is granted, so after a denied one the next call asks the system again.
        if (!allreadRequest) {
            allreadRequest = true;
            int res = audioManager.requestAudioFocus(this,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN);
            result = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == res;
            allreadRequest = result;
            Log.d("AudioFocusHelper", "requestFocus " + result);
        }
        return result;
    }

    /**
     * Returns true without calling the system when no focus is held; otherwise it reports whether
     * the abandon was granted.
     */
    public boolean abandonFocus() {
        boolean result = true;
        if (allreadRequest) {

            int res = audioManager.abandonAudioFocus(this);
            result = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == res;
            Log.d("AudioFocusHelper", "abandonFocus " + result);
            // Cleared even when the abandon was not granted, so a later requestFocus will ask the
            // system again.
            allreadRequest = false;
        }
        return result;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.d("AudioFocusHelper", "onAudioFocusChange = " + focusChange);
        switch (focusChange) {


            // Regaining focus restarts the last playback and restores any volume that a duckable
            // loss lowered.
            case AudioManager.AUDIOFOCUS_GAIN:
                playerController.playLastByFocus();
                playerController.doNormalVolume();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                playerController.stop();
                abandonFocus();
                break;
            // Pauses in a way the controller can resume; the resume comes only from a later
            // AUDIOFOCUS_GAIN event calling playLastByFocus.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                playerController.pauseWithResume();
                break;
            // Only asks the controller to lower the volume; doNormalVolume on the next gain undoes
            // it.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                playerController.doLowVolume();
                break;
        }
    }
}
