/*
 * Turns push notifications on or off by subscribing to, or unsubscribing from, a Firebase Cloud
 * Messaging topic named after the app's package name. Both methods do nothing when the
 * firebase_messaging_enabled boolean resource is false, so in that case Firebase is never called.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import mobi.caltetra.vestifmcore.R;

import trikita.log.Log;

public class PushNotificationSettingsInteractorImpl implements PushNotificationSettingsInteractor {

    private Context context;

    public PushNotificationSettingsInteractorImpl(Context context) {

        this.context = context;
    }

    @Override
    public void enablePushNotifications() {
        // Only the enable path logs, tagged with the method name and showing the topic.
        Log.d("enablePushNotifications", context.getPackageName());
        if (context.getResources().getBoolean(R.bool.firebase_messaging_enabled)) {
            // Using the package name as the topic gives each application id its own topic, and
            // disablePushNotifications must use the same value to undo it.
            FirebaseMessaging.getInstance().subscribeToTopic(context.getPackageName());
        }
    }

    @Override
    public void disablePushNotifications() {
        if (context.getResources().getBoolean(R.bool.firebase_messaging_enabled)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(context.getPackageName());
        }
    }
}
