/*
 * Reacts to the alarm broadcast by starting online playback through the app-wide player
 * controller, then subscribing once to the alarm stream.
 */
package mobi.caltetra.vestifmcore.presentationlayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.caltetra.vestifmcore.di.AppComponent;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;

public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppComponent component = App.get(context).getComponent();

        component.getPlayerController().playOnline();

        // take(1) unsubscribes after the first item.
        component.getAudioAlarmInteractor().observeAlarm().take(1).subscribe();
    }
}
