/*
 * Experimental RxJava 1 contract that either subscribes to an Observable and returns nothing, or
 * returns an Observable of the same type.
 */
package com.github.norvorio.domainlayer.providers;

import rx.Observable;
import rx.annotations.Experimental;

@Experimental
public interface GlobalSubscriptionManager {
    @Experimental
    <T> void subscribe(Observable<T> observable);

    @Experimental
    <T> Observable<T> subscribeWithResult(Observable<T> observable);

}
