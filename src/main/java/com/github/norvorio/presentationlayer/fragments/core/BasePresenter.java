package com.github.norvorio.presentationlayer.fragments.core;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP presenter. The fragment attaches its view, then calls onViewAttached; subscriptions made with
 * subscribeUI end when the view is detached.
 */
public class BasePresenter<V extends BaseView> {

  private SchedulersProvider schedulersProvider;

  private UIResolver uiResolver;

  private V view;

  private final CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject
  public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Sets the UI resolver that subscribers get.
   */
  @Inject
  public void setUiResolver(UIResolver uiResolver) {
    this.uiResolver = uiResolver;
  }

  protected SchedulersProvider getSchedulersProvider() {
    return schedulersProvider;
  }

  public void attachView(V view) {
    this.view = view;
  }

  /**
   * Called once the view is set up; subclasses subscribe here.
   */
  public void onViewAttached() {
  }

  public void detachView() {
    subscriptions.clear();
    view = null;
  }

  protected V view() {
    return view;
  }

  /**
   * Delivers on the main thread to the subscriber, which gets the view and the UI resolver.
   */
  protected <T> void subscribeUI(Observable<T> observable, ViewSubscriber<V, T> subscriber) {
    subscriber.setView(view);
    subscriber.setUiResolver(uiResolver);
    subscriptions.add(observable.observeOn(schedulersProvider.mainThread()).subscribe(subscriber));
  }
}
