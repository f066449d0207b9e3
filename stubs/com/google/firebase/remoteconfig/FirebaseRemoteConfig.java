package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served). There is no remote config
 * server for it: the values are the defaults read from the app's XML resource
 * ({@code <defaultsMap><entry><key>..</key><value>..</value></entry></defaultsMap>}), and
 * fetchAndActivate completes with nothing new fetched (result false). Tasks are the real
 * play-services-tasks ones.
 */
public final class FirebaseRemoteConfig {

  private static FirebaseRemoteConfig instance;

  private final FirebaseApp app;
  private final Map<String, String> values = new HashMap<>();

  private FirebaseRemoteConfig(FirebaseApp app) {
    this.app = app;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig(FirebaseApp.getInstance());
    }
    return instance;
  }

  /** With no server to fetch from, the fetch interval changes nothing. */
  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  /** Reads the entries of the XML resource {@code resourceId} as the default values. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> defaults = new HashMap<>();
    try (XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId)) {
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
          event = parser.next()) {
        if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
          key = parser.nextText();
        } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
          value = parser.nextText();
        } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
          if (key != null && value != null) {
            defaults.put(key, value);
          }
          key = null;
          value = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    }
    synchronized (values) {
      values.clear();
      values.putAll(defaults);
    }
    return Tasks.forResult(null);
  }

  /** Completes with false: there is no server, so no newer values are fetched and activated. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  /** The value for {@code key}, or "" when there is none. */
  public String getString(String key) {
    synchronized (values) {
      String value = values.get(key);
      return value != null ? value : "";
    }
  }
}
