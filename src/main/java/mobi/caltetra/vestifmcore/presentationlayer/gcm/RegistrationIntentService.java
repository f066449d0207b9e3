package mobi.caltetra.vestifmcore.presentationlayer.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import mobi.caltetra.vestifmcore.datalayer.api.RestApi;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;

/**
 * Gets the messaging token and sends it to the station server. Whether that worked is kept in
 * the default SharedPreferences under SENT_TOKEN_TO_SERVER; REGISTRATION_COMPLETE is broadcast
 * locally either way.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    /**
     * Token type sent with the token: an Android device.
     */
    private static final int TOKEN_TYPE_ANDROID = 1;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // onHandleIntent runs on a worker thread, so both calls may block.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            sendRegistrationToServer(token);
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();
        } catch (Exception e) {
            Log.d(TAG, "Failed to send the token", e);
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void sendRegistrationToServer(String token) {
        RestApi api = App.get(this).getComponent().provideApi();
        api.sendToken(TOKEN_TYPE_ANDROID, token).toBlocking().first();
    }
}
