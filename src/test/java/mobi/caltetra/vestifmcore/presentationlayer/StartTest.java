/*
 * Robolectric tests of the app's start, each against the application fetched in setUp after
 * Station.server() is called. One test builds SplashScreenActivity and checks that it starts
 * MainActivity and finishes. Another flips the stored needGCM setting and checks that the Firebase
 * topic named after the package is dropped and then subscribed again. A third reads the remote
 * config and the debug flag back from the Paper store, and the last runs errors through
 * DPUtilsImpl's handleError transformer and checks what each becomes.
 */
package mobi.caltetra.vestifmcore.presentationlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.norvorio.datalayer.providers.DPUtilsImpl;
import com.github.norvorio.domainlayer.exceptions.InternetConnectionException;
import com.github.norvorio.domainlayer.exceptions.NotFoundException;
import com.github.norvorio.domainlayer.exceptions.ServerException;
import com.github.norvorio.domainlayer.exceptions.UnauthorizedException;
import com.google.firebase.messaging.FirebaseMessaging;

import io.paperdb.Paper;

import java.io.IOException;

import mobi.caltetra.vestifmcore.Station;
import mobi.caltetra.vestifmcore.TestApp;
import mobi.caltetra.vestifmcore.domainlayer.models.SettingsModel;
import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.activities.SplashScreenActivity;
import mobi.caltetra.vestifmcore.presentationlayer.app.App;
import mobi.caltetra.vestifmcore.presentationlayer.models.RemoteConfigModel;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

/** The start: the app from its launcher activity, and the rules the start rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartTest {

  /**
   * The application cast to App so its dependency component can be reached; set again in setUp for
   * each test.
   */
  private App app;

  @Before
  public void setUp() {
    Station.server();
    // The cast holds only because TestApp, named in @Config, is an App; every getComponent call
    // below depends on it.
    app = (App) RuntimeEnvironment.getApplication();
  }

  @Test
  public void launcherShowsSplashThenOpensMainActivity() {
    ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
    // The started intent is read through waitFor, so the splash may start MainActivity after setup
    // returns; the shadow's getNextStartedActivity takes the intent off its queue.
    Intent next = Station.waitFor(() -> shadowOf(splash.get()).getNextStartedActivity());
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // The splash must finish, so it is not left behind MainActivity.
    assertTrue(splash.get().isFinishing());
  }

  @Test
  public void splashAppliesTheStoredPushSettingBothWays() {
    // The topic is the package name, so the check follows whatever application id the build uses.
    String topic = app.getPackageName();
    // Each round stores the setting before a new splash is built, because the splash applies the
    // stored value when it is created; false and then true checks both directions against one
    // subscription list.
    app.getComponent().getSettingsInteractor().setSettings(SettingsModel.needGCM, false);
    Robolectric.buildActivity(SplashScreenActivity.class).setup();
    assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));

    app.getComponent().getSettingsInteractor().setSettings(SettingsModel.needGCM, true);
    Robolectric.buildActivity(SplashScreenActivity.class).setup();
    assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(topic));
  }

  @Test
  public void remoteConfigIsCachedInPaperAndReadBack() {
    // Paper returns the given null default until REMOTE_CONFIG has been written, so reading
    // through waitFor lets the app's write land first.
    RemoteConfigModel config = Station.waitFor(() -> Paper.book().read(App.REMOTE_CONFIG, (RemoteConfigModel) null));
    assertEquals("http://app.station.example", config.vestifm.url.release);
    // The default is true, so this passes only if the app stored an explicit false under Debug.
    assertEquals(false, Paper.book().read("Debug", true));
  }

  @Test
  public void networkErrorsMapToDomainExceptions() {
    // Each case builds a fresh error, passes it through mapped and compares only the class of what
    // comes out.
    assertEquals(InternetConnectionException.class, mapped(new IOException()).getClass());
    assertEquals(UnauthorizedException.class, mapped(http(401)).getClass());
    assertEquals(NotFoundException.class, mapped(http(404)).getClass());
    assertEquals(ServerException.class, mapped(http(503)).getClass());
    // A 400 is not among the mapped codes, so the very same HttpException instance must come out
    // unchanged.
    HttpException badRequest = http(400);
    assertEquals(badRequest, mapped(badRequest));
  }

  /**
   * Response.error needs a body and a code of at least 400; the empty text body keeps the content
   * out of the mapping.
   */
  private static HttpException http(int code) {
    return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "")));
  }

  /**
   * materialize turns the error into a Notification, so toBlocking().first() returns instead of
   * throwing, and getThrowable yields whatever handleError emitted; an IOException in gives an
   * InternetConnectionException out.
   */
  private static Throwable mapped(Throwable error) {
    return Observable.<Object>error(error).compose(new DPUtilsImpl().handleError())
      .materialize().toBlocking().first().getThrowable();
  }
}
