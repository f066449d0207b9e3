/*
 * Handles the notification's previous button: it fetches the app-wide player controller from the
 * App component and calls prevTrack on it, without checking the current playback state.
 */
package mobi.caltetra.vestifmcore.presentationlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;

public class PrevNotificButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerController playerController = App.get(context).getComponent().getPlayerController();

        playerController.prevTrack();
    }
}
