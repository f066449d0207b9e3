package com.github.norvorio.presentationlayer.subscriber;

import android.util.Log;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;
import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import rx.Subscriber;

/**
 * Subscriber that delivers to a view. The presenter sets the view and the UI resolver before it
 * subscribes. An error goes to the view's handleError unless skipNextError was called.
 */
public class ViewSubscriber<V extends BaseView, T> extends Subscriber<T> {

  private static final String TAG = "ViewSubscriber";

  private V view;

  private UIResolver uiResolver;

  private boolean skipNextError;

  public void setView(V view) {
    this.view = view;
  }

  protected V view() {
    return view;
  }

  public void setUiResolver(UIResolver uiResolver) {
    this.uiResolver = uiResolver;
  }

  protected UIResolver getUiResolver() {
    return uiResolver;
  }

  /**
   * The next error is not passed to the view, e.g. because the subclass already showed it.
   */
  protected void skipNextError() {
    skipNextError = true;
  }

  @Override
  public void onNext(T item) {
  }

  @Override
  public void onError(Throwable throwable) {
    if (CleanBaseSettings.isSubscribeLogs()) {
      Log.e(TAG, "onError", throwable);
    }
    if (skipNextError) {
      skipNextError = false;
      return;
    }
    view().handleError(throwable);
  }

  @Override
  public void onCompleted() {
  }
}
