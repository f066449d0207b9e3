package mobi.caltetra.vestifmcore.utils;

import android.content.ComponentName;
import android.media.AudioManager;

public class MediaButtonHelper {

    /**
     * Makes the receiver the one that gets the hardware media button presses.
     */
    public static void registerMediaButtonEventReceiverCompat(AudioManager audioManager, ComponentName receiver) {
        audioManager.registerMediaButtonEventReceiver(receiver);
    }
}
