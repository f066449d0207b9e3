package com.github.norvorio.presentationlayer.subscriber;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

import rx.subscriptions.Subscriptions;

/**
 * Shows the view's progress while the work runs. It is hidden at the end, on error, and when the
 * subscription is dropped before either, e.g. because the view went away.
 */
public class LoadSubscriber<V extends BaseView, T> extends ViewSubscriber<V, T> {

  private boolean progressShown;

  @Override
  public void onStart() {
    super.onStart();
    view().showProgress();
    progressShown = true;
    add(Subscriptions.create(this::hideProgress));
  }

  @Override
  public void onError(Throwable throwable) {
    hideProgress();
    super.onError(throwable);
  }

  @Override
  public void onCompleted() {
    hideProgress();
    super.onCompleted();
  }

  private void hideProgress() {
    if (progressShown) {
      progressShown = false;
      view().hideProgress();
    }
  }
}
