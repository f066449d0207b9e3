/*
 * Runs a started service that keeps the player's foreground notification in step with playback. On
 * creation it injects its dependencies from the app component and subscribes to the player's state
 * stream and to the sleep-timer timeout. When playback starts it requests audio focus and moves
 * the service to the foreground; when it stops it only leaves the foreground. Either change
 * repaints the play button. A start intent without the stop action puts the service into the
 * foreground, while the stop action stops the player, removes the notification and ends the
 * service. The stop action is sent by the static stop helper, the close button and a timer
 * timeout.
 */
package mobi.caltetra.vestifmcore.presentationlayer.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RemoteViews;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.domainlayer.PlayerStates;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.receiver.CloseNotificButtonReceiver;
import mobi.caltetra.vestifmcore.presentationlayer.receiver.NextNotificButtonReceiver;
import mobi.caltetra.vestifmcore.presentationlayer.receiver.PlayNotificButtonReceiver;
import mobi.caltetra.vestifmcore.presentationlayer.receiver.PrevNotificButtonReceiver;
import mobi.caltetra.vestifmcore.utils.AudioFocusHelper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class NotificationService extends Service {
    /**
     * Shared by startForeground and notify, so each update replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 111121111;
    /**
     * Only onStartCommand here interprets it; any other action, or none, takes the foreground
     * path.
     */
    private static final String ACTION_STOP = "mobi.caltetra.vestifm.presentationlayer.services.ACTION_STOP";

    /**
     * Returned from onBind so bound clients can reach this instance directly.
     */
    private final NotificationServiceBinder binder = new NotificationServiceBinder();

    @Inject
    PlayerController playerController;

    @Inject
    SleepTimerInteractor sleepTimerInteractor;

    @Inject
    AudioFocusHelper focusHelper;

    /**
     * Built once by setUpAsForeground and reused afterwards; it stays null until then, which makes
     * updateNotification do nothing.
     */
    private Notification notification;
    /**
     * Holds both subscriptions made in onCreate so onDestroy can release them together.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    /**
     * Delivers ACTION_STOP through startService rather than stopService, so the player is stopped
     * and the foreground removed before the service stops itself; if the service is not running,
     * it is created first.
     */
    public static void stop(Context context) {
        final Intent serviceIntent = new Intent(context, NotificationService.class);

        serviceIntent.setAction(ACTION_STOP);
        context.startService(serviceIntent);
    }

    /**
     * A plain start with no action, which onStartCommand treats as a request to go into the
     * foreground.
     */
    public static void start(Context ctx) {
        Intent service = new Intent(ctx, NotificationService.class);
        ctx.startService(service);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must come before the subscriptions below, because they read the injected
        // fields.
        App.get(this).getComponent().inject(this);

        // Only the playing/not-playing flag of each state reaches onPlayingStateChanged.
        final Subscription subscribe = playerController.stateObserver()
                .map(PlayerStates::isPlay).subscribe(isPlaying -> onPlayingStateChanged(isPlaying));

        subscription.add(subscribe);

        // onTimerTimeout ignores the emitted value, so every timeout emission, true or false,
        // stops the service.
        subscription.add(sleepTimerInteractor.getOnTimerTimeout().subscribe(timeout -> onTimerTimeout(timeout)));
    }

    void onPlayingStateChanged(Boolean isPlaying) {
        // When playing, focus is requested before going into the foreground; stopForeground(false)
        // leaves the foreground but keeps the notification on screen.
        if (isPlaying) {
            focusHelper.requestFocus();
            setUpAsForeground();
        } else {
            stopForeground(false);
        }
        // Runs after setUpAsForeground, so on the first play the notification already exists and
        // can be updated.
        updateNotification(isPlaying);
    }

    void onTimerTimeout(Boolean timeout) {
        stop(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // getAction maps a missing action to an empty string, which falls to the default branch.
        final String action = getAction(intent);

        switch (action) {
            case ACTION_STOP:
                processStopRequest();
                break;
            default:
                setUpAsForeground();
                break;
        }

        // START_NOT_STICKY: if the system kills the service, it is not recreated until another
        // start call.
        return START_NOT_STICKY;
    }

    @NonNull
    private String getAction(Intent intent) {
        final String action = intent.getAction();
        return action == null ? "" : action;
    }

    private void processStopRequest() {
        // The player stops first; stopForeground(true) then removes the notification, and stopSelf
        // ends the service, which leads to onDestroy.
        playerController.stop();
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Releases audio focus and drops both subscriptions, so no further state change reaches a
        // destroyed service.
        focusHelper.abandonFocus();
        subscription.clear();

        super.onDestroy();
    }

    void setUpAsForeground() {
        // On Android O and later a notification needs a registered channel; creating a channel
        // that already exists with this id does not duplicate it, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel for the notification
            CharSequence name = "radio";
            String description = "radio";
            int importance = NotificationManager.IMPORTANCE_LOW;
            // This id must match the one given to the O builder below.
            NotificationChannel channel = new NotificationChannel("4561", name, importance);
            // Set the channel description
            channel.setDescription(description);
            // Get the notification manager
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Register the channel with the notification manager
            notificationManager.createNotificationChannel(channel);
        }

        if (notification == null) {
            String title = getString(R.string.app_name);
            // Tapping the notification body opens MainActivity.
            PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0,
                    new Intent(getApplicationContext(), MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.player_notific);

            // Wires the button click intents into the views before they are attached to the
            // builder.
            setListeners(contentView);

            Notification.Builder nb;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nb = new Notification.Builder(getApplicationContext(), "4561")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setTicker(title)
                        .setContent(contentView)
                        .setWhen(System.currentTimeMillis());
            } else {
                nb = new Notification.Builder(getApplicationContext())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setTicker(title)
                        .setContent(contentView)
                        .setWhen(System.currentTimeMillis());
            }

            // Low priority and no default sound, vibration or lights, with the content shown
            // publicly on the lock screen.
            nb.setPriority(Notification.PRIORITY_LOW);
            nb.setDefaults(0);
            nb.setVisibility(Notification.VISIBILITY_PUBLIC);

            nb.setContentIntent(pi);

            notification = showNotification(nb);

        }
        // Runs even when the notification was built earlier, so repeated plays or start intents
        // reuse the same object and id.
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Uses build() from Jelly Bean on and the older getNotification() before that; any exception
     * leaves the result null.
     */
    protected Notification showNotification(Notification.Builder nb) {
        Notification n = null;
        try {
            if (Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT) {
                n = nb.build();
            } else {
                n = nb.getNotification();
            }
        } catch (Exception e) {
            // NOP
        }
        return n;
    }

    /**
     * Each button gets a broadcast PendingIntent aimed at its own receiver class.
     */
    public void setListeners(RemoteViews view) {
        //close
        Intent closeIntent = new Intent(getApplicationContext(), CloseNotificButtonReceiver.class);
        final PendingIntent actionCloseIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        closeIntent.setAction(String.valueOf(Math.random())); // Yeah, I'm not that good at PendingIntent...
        view.setOnClickPendingIntent(R.id.closeBtn, actionCloseIntent);

        //Player
        Intent playIntent = new Intent(getApplicationContext(), PlayNotificButtonReceiver.class);
        playIntent.setAction(String.valueOf(Math.random())); // Yeah, I'm not that good at PendingIntent...
        final PendingIntent actionSwitchIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //Next
        Intent nextIntent = new Intent(getApplicationContext(), NextNotificButtonReceiver.class);
        nextIntent.setAction(String.valueOf(Math.random())); // Yeah, I'm not that good at PendingIntent...
        final PendingIntent actionNextIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //Prev
        Intent prevIntent = new Intent(getApplicationContext(), PrevNotificButtonReceiver.class);
        playIntent.setAction(String.valueOf(Math.random())); // Yeah, I'm not that good at PendingIntent...
        final PendingIntent actionPrevIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The play button toggles, and its receiver chooses between pause and playLast.
        view.setOnClickPendingIntent(R.id.playBtn, actionSwitchIntent);
        view.setOnClickPendingIntent(R.id.prevBtn, actionPrevIntent);
        view.setOnClickPendingIntent(R.id.nextBtn, actionNextIntent);
    }

    /**
     * Changes only the play button image in the existing views and posts again under the same id,
     * so a switch to playing shows pause_selector and a switch to stopped shows play_selector;
     * before setUpAsForeground first runs nothing happens.
     */
    private void updateNotification(boolean isPlaying) {
        if (notification != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            RemoteViews remoteViews = notification.contentView;

            if (isPlaying) {
                remoteViews.setImageViewResource(R.id.playBtn, R.drawable.pause_selector);
                notification.contentView = remoteViews;
                notificationManager.notify(NOTIFICATION_ID, notification);
            } else {
                remoteViews.setImageViewResource(R.id.playBtn, R.drawable.play_selector);
                notification.contentView = remoteViews;
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }

    /**
     * Returns the service object itself, so a client bound in the same process can call its
     * methods.
     */
    public class NotificationServiceBinder extends Binder {
        public NotificationService getService() {
            return NotificationService.this;
        }
    }
}
