package mobi.caltetra.vestifmcore.utils;

import android.media.AudioManager;

import mobi.caltetra.vestifmcore.presentationlayer.customviews.RemoteControlClientCompat;

public class RemoteControlHelper {

    /**
     * Lets the lock screen and other remote controls show and drive this client.
     */
    public static void registerRemoteControlClient(AudioManager audioManager, RemoteControlClientCompat client) {
        audioManager.registerRemoteControlClient(client.getActualRemoteControlClient());
    }
}
