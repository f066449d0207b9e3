/*
 * Handles the notification's next button: each tap calls nextTrack(false) on the app-wide player
 * controller, with no playback state checked first.
 */
package mobi.caltetra.vestifmcore.presentationlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.caltetra.vestifmcore.presentationlayer.app.App;

public class NextNotificButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        App.get(context).getComponent().getPlayerController().nextTrack(false);
    }
}
