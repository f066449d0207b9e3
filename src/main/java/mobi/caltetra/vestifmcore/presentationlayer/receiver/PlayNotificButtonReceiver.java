/*
 * Handles the notification's play button as a toggle: if the player is set to play when ready it
 * pauses, otherwise it resumes through playLast, so repeated taps alternate.
 */
package mobi.caltetra.vestifmcore.presentationlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;

public class PlayNotificButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerController playerController = App.get(context).getComponent().getPlayerController();

        if (playerController.getPlayWhenReady()) {
            playerController.pause();
        } else {
            playerController.playLast();
        }
    }
}
