/*
 * Handles the close button on the player notification by forwarding to NotificationService.stop,
 * which stops playback and removes the foreground notification.
 */
package mobi.caltetra.vestifmcore.presentationlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.caltetra.vestifmcore.presentationlayer.services.NotificationService;

public class CloseNotificButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationService.stop(context);
    }
}
