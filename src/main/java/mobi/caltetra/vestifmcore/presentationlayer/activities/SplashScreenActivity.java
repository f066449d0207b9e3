/*
 * Shows the splash layout while the app prepares, then opens MainActivity. onCreate takes the
 * schedulers provider and interactors from the application's Dagger component. It starts
 * RegistrationIntentService when Play services are usable, and it applies the stored
 * push-notification flag. It then leaves for MainActivity, at once in debug and after a two-second
 * timer otherwise. Outside debug, onStart and onStop open and close a Flurry session. The timer's
 * subscription lives in compositeSubscription until onDestroy clears it.
 */
package mobi.caltetra.vestifmcore.presentationlayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.concurrent.TimeUnit;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.di.AppComponent;
import mobi.caltetra.vestifmcore.domainlayer.interactors.PushNotificationSettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.SettingsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.models.SettingsModel;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.gcm.RegistrationIntentService;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SplashScreenActivity extends AppCompatActivity {

  /**
   * Request code handed to the Play services error dialog that checkPlayServices shows.
   */
  private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
  private static final String TAG = "MainActivity";

  private SchedulersProvider schedulersProvider;
  /**
   * Holds the splash timer subscription so onDestroy can cancel it.
   */
  private CompositeSubscription compositeSubscription = new CompositeSubscription();


  @Override
  public void onStart() {
    super.onStart();
    if (!App.DEBUG) {
      FlurryAgent.onStartSession(this, getString(R.string.flurry_key));
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (!App.DEBUG) {
      FlurryAgent.onEndSession(this);
    }
  }

  @Override
  protected void onDestroy() {
    // Clearing before super.onDestroy stops the interval, so no further tick can start
    // MainActivity from a destroyed activity.
    compositeSubscription.clear();
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppComponent appComponent = App.get(this).getComponent();
    schedulersProvider = appComponent.getSchedulersProvider();
    setContentView(R.layout.activity_splash_screen);


    // The rest of onCreate runs whatever this check returns, including after checkPlayServices has
    // called finish().
    if (checkPlayServices()) {
      Intent intent = new Intent(this, RegistrationIntentService.class);
      startService(intent);
    }

    SettingsInteractor settingsInteractor = appComponent.getSettingsInteractor();
    PushNotificationSettingsInteractor pushInteractor = appComponent.getPushNotificationSettingsInteractor();

    // The settings state is a boolean array, and the SettingsModel.needGCM index selects the
    // push-notification flag.
    boolean pushNotificationsEnabled = settingsInteractor.getSettings().getState()[SettingsModel.needGCM];

    // The interactor is told the flag's value on every launch, whether it is on or off.
    if (pushNotificationsEnabled) {
      pushInteractor.enablePushNotifications();
    } else {
      pushInteractor.disablePushNotifications();
    }

    startMainActivity();


  }

  private void startMainActivity() {
    if (App.DEBUG) {
      startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
      finish();
    } else {

      // interval emits its first tick after 2 seconds and then one every 2 seconds. The first tick
      // starts MainActivity and calls finish, and onDestroy's clear stops the later ticks.
      // observeOn moves the lambda onto the main thread for startActivity.
      Subscription subscription = Observable.interval(2, TimeUnit.SECONDS)
        .observeOn(schedulersProvider.mainThread())
        .subscribe(v -> {
          startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
          finish();
        });

      compositeSubscription.add(subscription);
    }
  }


  /**
   * Returns true only for ConnectionResult.SUCCESS. A user-recoverable error shows the resolution
   * dialog, and any other error logs the failure and finishes the activity. Both failure paths
   * return false.
   */
  private boolean checkPlayServices() {
    int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
    if (resultCode != ConnectionResult.SUCCESS) {
      if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
        GooglePlayServicesUtil.getErrorDialog(resultCode, this,
          PLAY_SERVICES_RESOLUTION_REQUEST).show();
      } else {
        Log.i(TAG, "This device is not supported.");
        finish();
      }
      return false;
    }
    return true;
  }

}
