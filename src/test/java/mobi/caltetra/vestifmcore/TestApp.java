package mobi.caltetra.vestifmcore;

import android.content.pm.ProviderInfo;

import com.github.norvorio.di.modules.AppModule;
import com.github.norvorio.di.modules.NetworkModule;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;

import mobi.caltetra.vestifmcore.di.AppComponent;
import mobi.caltetra.vestifmcore.di.DaggerAppComponent;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import okhttp3.OkHttpClient;
import station.StationServer;

/**
 * The app as the host starts it, with its component built on a NetworkModule whose client sends
 * every request to the local station server. Tests and the start launcher use it.
 */
public class TestApp extends App {

  public static StationServer server;


  /** Starts the station server on the given data directory (once per JVM). */
  public static StationServer server(File data) throws Exception {
    if (server == null) {
      server = new StationServer(data);
      server.start();
    }
    return server;
  }

  @Override
  public void onCreate() {
    // Android creates the manifest's content providers before the application's onCreate; this
    // host does not, so the app's one provider is created here the same way.
    ProviderInfo info = new ProviderInfo();
    info.authority = getPackageName() + ".firebaseinitprovider";
    new FirebaseInitProvider().attachInfo(this, info);
    super.onCreate();
  }

  @Override
  protected AppComponent createComponent() {
    return DaggerAppComponent.builder()
      .appModule(new AppModule(this))
      .networkModule(new NetworkModule() {
        @Override
        public OkHttpClient provideOkHttpClient() {
          return super.provideOkHttpClient().newBuilder().addInterceptor(server.interceptor()).build();
        }
      })
      .build();
  }
}
