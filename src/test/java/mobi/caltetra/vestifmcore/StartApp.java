/*
 * Drives one app start end to end and dumps the result. Station.waitFor idles the main looper
 * between checks, so the splash's queued work runs until it has started its next activity. That
 * intent then builds MainActivity, and three more seconds of idling let its screens load before
 * the decor view is drawn and its texts are walked.
 */
package mobi.caltetra.vestifmcore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import mobi.caltetra.vestifmcore.presentationlayer.activities.MainActivity;
import mobi.caltetra.vestifmcore.presentationlayer.activities.SplashScreenActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host (not part of the test run): the local station server on the example
 * data, SplashScreenActivity as the launcher starts it, then the MainActivity it opens. What is on
 * screen is written to target/screen.png and target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    TestApp.server(new File("stubs/station/data"));
    SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    // getNextStartedActivity returns null until the splash has started something, which keeps
    // waitFor polling.
    Intent next = Station.waitFor(() -> shadowOf(splash).getNextStartedActivity());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    long until = System.currentTimeMillis() + 3000;
    // The condition is only time; waitFor is used so the looper keeps running tasks while the
    // three seconds pass.
    Station.waitFor(() -> System.currentTimeMillis() > until);

    View root = main.getWindow().getDecorView();
    // setup() has laid the activity out, so the decor view has a size and the bitmap matches it.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream png = new FileOutputStream("target/screen.png");
         PrintWriter texts = new PrintWriter("target/screen.txt", "UTF-8")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
      writeTexts(root, texts);
    }
    System.out.println("Screen written to target/screen.png and target/screen.txt");
  }

  private static void writeTexts(View view, PrintWriter out) {
    // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
    // whole.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        writeTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
