/*
 * Turns incoming Firebase data messages into one system notification. A message is shown only if
 * its data map holds a non-null "body". The "title" key is optional and falls back to the app name
 * when it is missing or empty. The notification uses the launcher icon, big-text style, a
 * vibration pattern and the default notification sound, and opens MainActivity through the intent
 * that MainActivity configures.
 */
package mobi.caltetra.vestifmcore.presentationlayer.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;

public class PollFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * A fixed id, so each new message replaces the previous notification instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        final Map<String, String> notificationData = remoteMessage.getData();

        // An empty data map produces no notification.
        if (notificationData.size() > 0) {
            final String body = notificationData.get("body");
            if (body != null) {
                final String title = notificationData.get("title");
                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this)
                                .setAutoCancel(true)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setLargeIcon(icon);

                // For example, data {body: "x", title: ""} gets the app name as its title.
                if (title != null && !title.isEmpty()) {
                    mBuilder.setContentTitle(title);
                } else {
                    mBuilder.setContentTitle(getString(R.string.app_name));
                }

                // The body is both the collapsed text and the expanded big text; the vibration
                // pattern waits 200 ms and then vibrates for 200 ms.
                mBuilder.setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setVibrate(new long[]{200, 200}).setSound(soundUri);

                // Lock-screen visibility is set only on Lollipop and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
                }

                final Intent resultIntent = MainActivity.configureIntent(this, true);

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
                // its extras each time.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(pendingIntent);

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            }
        }
    }
}
