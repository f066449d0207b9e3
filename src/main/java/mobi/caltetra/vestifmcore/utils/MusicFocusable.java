package mobi.caltetra.vestifmcore.utils;

/**
 * Represents the functionality needed by the music focus system
 * (requesting/abandoning focus when music playback starts/stops).
 * The functionality to request/abandon focus is the same, but the way in which
 * a focused/defocused player takes action will be different.
 */
public interface MusicFocusable {
    public void onGainedAudioFocus();
    /**
     * canDuck tells whether playback may continue at reduced volume instead of pausing or
     * stopping.
     */
    public void onLostAudioFocus(boolean canDuck);

    void onLostAudioFocusWithInternetError(boolean canDuck);
}
