package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for Flurry analytics' FlurryAgent (its old static API, called here, is in no served
 * version): the calls the app makes, doing nothing. Nothing is recorded or sent.
 */
public final class FlurryAgent {

  private FlurryAgent() {
  }

  public static void init(Context context, String apiKey) {
  }

  public static void onStartSession(Context context, String apiKey) {
  }

  public static void onEndSession(Context context) {
  }
}
