package com.github.norvorio.presentationlayer.resolution;

import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Shows messages over the given activity: toasts, a snackbar, or a dialog with an OK button.
 */
public class UIResolverImpl implements UIResolver {

  private final AppCompatActivity activity;

  public UIResolverImpl(AppCompatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void showToast(int messageId) {
    Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showToast(int messageId, Object... data) {
    Toast.makeText(activity, activity.getString(messageId, data), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showSnackbar(int messageId) {
    Snackbar.make(activity.findViewById(android.R.id.content), messageId, Snackbar.LENGTH_LONG)
        .show();
  }

  @Override
  public void showMessage(int messageId) {
    new AlertDialog.Builder(activity)
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  @Override
  public void showMessage(int messageId, Object... data) {
    new AlertDialog.Builder(activity)
        .setMessage(activity.getString(messageId, data))
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  /**
   * The runnable runs when the user confirms the message. The dialog cannot be cancelled, so it
   * always runs once the message is closed.
   */
  @Override
  public void showMessage(int resource, Runnable runnable) {
    new AlertDialog.Builder(activity)
        .setMessage(resource)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> runnable.run())
        .show();
  }
}
