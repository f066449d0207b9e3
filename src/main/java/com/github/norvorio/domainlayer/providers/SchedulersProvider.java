/*
 * Exposes four RxJava 1 schedulers through an interface, so implementations can be substituted.
 */
package com.github.norvorio.domainlayer.providers;

import rx.Scheduler;

@SuppressWarnings("unused")
public interface SchedulersProvider {

    Scheduler computation();

    Scheduler immediate();

    Scheduler io();

    Scheduler mainThread();

}
