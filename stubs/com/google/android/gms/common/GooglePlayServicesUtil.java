package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Play services' GooglePlayServicesUtil (Google Play services is a program
 * on the device, which this host lacks): it answers as a device that has an up-to-date Google
 * Play services. ConnectionResult and the error helpers are the real play-services-basement ones.
 */
public final class GooglePlayServicesUtil {

  private GooglePlayServicesUtil() {
  }

  public static int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  public static boolean isUserRecoverableError(int errorCode) {
    return GooglePlayServicesUtilLight.isUserRecoverableError(errorCode);
  }

  /**
   * A dialog naming the error, whose button starts the recovery (install or update) for a result
   * with {@code requestCode}; null for SUCCESS.
   */
  public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
    if (errorCode == ConnectionResult.SUCCESS) {
      return null;
    }
    Intent recovery =
        GooglePlayServicesUtilLight.getGooglePlayServicesAvailabilityRecoveryIntent(errorCode);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setMessage(GooglePlayServicesUtilLight.getErrorString(errorCode));
    if (recovery != null) {
      builder.setPositiveButton(android.R.string.ok,
          (dialog, which) -> activity.startActivityForResult(recovery, requestCode));
    }
    return builder.create();
  }
}
