package com.github.norvorio.domainlayer.providers;

import com.github.norvorio.datalayer.providers.GlobalBusQuery;

import net.jokubasdargis.rxbus.Bus;

import rx.Observable;

/**
 * Runs work at app level, so it goes on when the screen that started it goes away.
 */
public class GlobalSubscriptionManagerImpl implements GlobalSubscriptionManager {

  private final Bus bus;

  public GlobalSubscriptionManagerImpl(Bus bus) {
    this.bus = bus;
  }

  /**
   * Nobody waits for the result, so an error is published to GLOBAL_ERRORS.
   */
  @Override
  public <T> void subscribe(Observable<T> observable) {
    observable.subscribe(item -> {
    }, throwable -> bus.publish(GlobalBusQuery.GLOBAL_ERRORS, throwable));
  }

  /**
   * Starts the work now and returns it cached: a caller that subscribes gets every item and the
   * end, even those that came before. Errors go only to the caller.
   */
  @Override
  public <T> Observable<T> subscribeWithResult(Observable<T> observable) {
    Observable<T> cached = observable.cache();
    cached.subscribe(item -> {
    }, throwable -> {
    });
    return cached;
  }
}
