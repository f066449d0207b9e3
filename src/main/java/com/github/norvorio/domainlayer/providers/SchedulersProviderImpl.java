/*
 * Hands out RxJava's shared schedulers through the SchedulersProvider interface; each call returns
 * the library's own scheduler and makes no new one.
 */
package com.github.norvorio.domainlayer.providers;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The standard RxJava schedulers, with Android's main thread.
 */
public class SchedulersProviderImpl implements SchedulersProvider {

  @Override
  public Scheduler computation() {
    return Schedulers.computation();
  }

  @Override
  public Scheduler immediate() {
    // Runs work at once on the calling thread.
    return Schedulers.immediate();
  }

  @Override
  public Scheduler io() {
    return Schedulers.io();
  }

  @Override
  public Scheduler mainThread() {
    return AndroidSchedulers.mainThread();
  }
}
