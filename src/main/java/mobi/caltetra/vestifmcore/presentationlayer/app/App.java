/*
 * Application class that builds the Dagger AppComponent and sets library log switches from the
 * static DEBUG flag. In onCreate it runs inits: Flurry starts outside debug, Paper storage opens,
 * and remote config is fetched in the background and cached under REMOTE_CONFIG. The debug flag is
 * written to Paper, and the messaging topic "test" is joined in debug and left otherwise. The
 * listener overload of loadConfig serves callers that need a model back and falls back to the
 * cached one. Paper.init must run before anything that reads or writes Paper.book().
 */
package mobi.caltetra.vestifmcore.presentationlayer.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;
import com.github.norvorio.di.modules.AppModule;
import com.github.norvorio.presentationlayer.app.CleanBaseSettings;
import com.github.norvorio.presentationlayer.app.CoreApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import io.paperdb.Paper;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.di.AppComponent;
import mobi.caltetra.vestifmcore.di.DaggerAppComponent;
import mobi.caltetra.vestifmcore.presentationlayer.models.RemoteConfigModel;

import trikita.log.Log;

public class App extends CoreApp<AppComponent> {

  /**
   * Mutable static boxed flag, read at each use here and in SplashScreenActivity. If it is set to
   * null, every if (DEBUG) test throws on unboxing.
   */
  public static Boolean DEBUG = false;

  public static final String REMOTE_CONFIG = "REMOTE_CONFIG";

  /**
   * Casts the application context. This works only while App is the application class, and
   * otherwise throws ClassCastException.
   */
  @NonNull
  public static App get(@NonNull Context context) {
    return (App) context.getApplicationContext();
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);

    // Installed in attachBaseContext so secondary dex files are loaded before onCreate runs any
    // code from them.
    MultiDex.install(this);
  }

  @Override
  protected void launch(CleanBaseSettings.Builder builder) {
    // All four logging switches follow DEBUG, so release builds turn each of them off.
    builder.setSubscribeLogs(DEBUG)
      .setRxBusLogs(DEBUG)
      .setImageLoadingLogs(DEBUG)
      .setHttpLogging(DEBUG);
  }

  @Override
  protected AppComponent createComponent() {
    return DaggerAppComponent.builder()
      .appModule(new AppModule(this))
      .build();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    inits();
    Log.d("DEBUG", DEBUG);
    if (DEBUG) {
      // Long toast shown only in debug builds to mark a test build on screen.
      Toast.makeText(getApplicationContext(), "Тестовая", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Order matters: Paper.init comes first because loadConfig's callback and the Debug write both
   * use Paper.book(). loadConfig returns at once, and its result is cached later.
   */
  void inits() {

    if (!DEBUG) {
      FlurryAgent.init(this, getString(R.string.flurry_key));
    }
    Paper.init(this);
    loadConfig();
    Paper.book().write("Debug", DEBUG);
    // Exactly one of these two acts: subsribe only when DEBUG is true, and unsubsribe only when it
    // is false.
    subsribe("test");
    unsubsribe("test");
  }



  /**
   * Fetches remote config and caches the parsed "config" JSON under REMOTE_CONFIG. On failure,
   * or when the value is empty, nothing is written, so the earlier cached model stays.
   */
  private void loadConfig() {
    final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    // Fetches are allowed every 10 seconds, and the defaults come from R.xml.settings until a
    // fetch activates server values.
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
      .setMinimumFetchIntervalInSeconds(10)
      .build();
    config.setConfigSettingsAsync(configSettings);
    config.setDefaultsAsync(R.xml.settings);
    config.fetchAndActivate()
      .addOnCompleteListener(
        new OnCompleteListener<Boolean>() {
          @Override
          public void onComplete(@NonNull Task<Boolean> task) {
            // fetchAndActivate yields true or false, both non-null. So the value is cached even
            // when nothing new was activated, as long as the string is not empty.
            if ((task.getException() == null) && (task.getResult() != null) && !config.getString("config").isEmpty()) {
              Log.d("settings " + "it.result");
              final String settings = config.getString("config");
              Log.d("settings", settings);
              // Gson maps the JSON text onto RemoteConfigModel, and the result is stored in Paper
              // before any nested field is read.
              final RemoteConfigModel settingsModel = new Gson().fromJson(settings, RemoteConfigModel.class);
              Paper.book().write(REMOTE_CONFIG, settingsModel);
              // Reading vestifm.url.release requires the parsed JSON to contain those nested
              // objects. The model is already written by then.
              Log.d("settingsModel.vestifm.url.release", settingsModel.vestifm.url.release);
            }
          }
        });
  }

  /**
   * Callback that receives a RemoteConfigModel once the listener overload of loadConfig completes.
   */
  public interface RemoteConfigListener {
    void onRemoteConfig(RemoteConfigModel remoteConfig);
  }


  /**
   * On a fetch error, or an empty value, the listener gets the cached model, or a new empty
   * RemoteConfigModel if nothing is cached. On success it gets the fresh model after caching it.
   * With no error but a null result, the listener is not called.
   */
  public void loadConfig(RemoteConfigListener remoteConfigListener) {
    final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
      .setMinimumFetchIntervalInSeconds(10)
      .build();
    config.setConfigSettingsAsync(configSettings);
    config.setDefaultsAsync(R.xml.settings);
    config.fetchAndActivate()
      .addOnCompleteListener(
        new OnCompleteListener<Boolean>() {
          @Override
          public void onComplete(@NonNull Task<Boolean> task) {
            if ((task.getException() != null) || config.getString("config").isEmpty()) {
              // Paper returns the supplied new RemoteConfigModel when nothing is stored under
              // REMOTE_CONFIG.
              remoteConfigListener.onRemoteConfig(Paper.book().read(REMOTE_CONFIG, new RemoteConfigModel()));
            } else if (task.getResult() != null) {
              Log.d("settings " + "it.result");
              final String settings = config.getString("config");
              Log.d("settings", settings);
              final RemoteConfigModel settingsModel = new Gson().fromJson(settings, RemoteConfigModel.class);
              Paper.book().write(REMOTE_CONFIG, settingsModel);
              Log.d("settingsModel.vestifm.url.release", settingsModel.vestifm.url.release);
              // The listener is called after the write, so a later fallback read returns this same
              // model.
              remoteConfigListener.onRemoteConfig(settingsModel);

            }
          }
        });
  }

  /**
   * Joins the topic only in debug builds and logs whether the Firebase task succeeded.
   */
  private void subsribe(String topic) {
    Log.d("subsribe BuildConfig debug", DEBUG);
    if (DEBUG) {
      FirebaseMessaging.getInstance().subscribeToTopic(topic)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            Log.d("subsribe", task.isSuccessful());
          }
        });
    }
  }

  /**
   * Leaves the topic only outside debug builds, which reverses a subscription made earlier by a
   * debug run.
   */
  private void unsubsribe(String topic) {
    Log.d("unsubsribe BuildConfig debug", !DEBUG);
    if (!DEBUG) {
      FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            Log.d("unsubsribe", task.isSuccessful());
          }
        });
    }
  }

}
