/*
 * Declares RxJava 1 stream operators: a transformer limited to IBaseResponse streams, a generic
 * error transformer, and a Throwable-to-Observable function shaped for onErrorResumeNext.
 */
package com.github.norvorio.domainlayer.providers;

import com.github.norvorio.datalayer.api.response.IBaseResponse;

import rx.Observable;
import rx.functions.Func1;

public interface DPUtils {

    <T extends IBaseResponse> Observable.Transformer<T, T> handleAnswer();

    <T> Func1<Throwable, Observable<T>> getThrowableObservableFunc1();

    <T> Observable.Transformer<T, T> handleError();
}
