/*
 * After boot, subscribes to the alarm observable for a single emission and does not start
 * playback, unlike the alarm receiver.
 */
package mobi.caltetra.vestifmcore.presentationlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.caltetra.vestifmcore.di.AppComponent;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;

public class BootBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppComponent component = App.get(context).getComponent();

        component.getAudioAlarmInteractor().observeAlarm().take(1).subscribe();
    }
}
