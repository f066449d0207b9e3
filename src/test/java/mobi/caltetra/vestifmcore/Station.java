package mobi.caltetra.vestifmcore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import station.StationServer;

/** The local station server for tests, with the data files a test writes, and waiting. */
public final class Station {

  public static final File DATA = new File("target/station-data");

  private Station() {
  }

  public static StationServer server() {
    try {
      DATA.mkdirs();
      return TestApp.server(DATA);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** Writes a data file of the server (path relative to its data directory). */
  public static void write(String name, String text) {
    try {
      File file = new File(DATA, name);
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static void delete(String name) {
    new File(DATA, name).delete();
  }

  /** Runs the main looper until the value is non-null and not false, for at most 30 s. */
  public static <T> T waitFor(Callable<T> value) {
    long end = System.currentTimeMillis() + 30000;
    try {
      while (true) {
        shadowOf(Looper.getMainLooper()).idle();
        T result = value.call();
        if (result != null && !Boolean.FALSE.equals(result)) {
          return result;
        }
        if (System.currentTimeMillis() > end) {
          throw new AssertionError("timed out waiting");
        }
        Thread.sleep(20);
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
