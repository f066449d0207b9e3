/*
 * Swaps an observable's error for a domain exception before it reaches the subscriber, and leaves
 * items and completion alone. handleAnswer and handleError both return a transformer built on
 * onErrorResumeNext. Its fallback, from getThrowableObservableFunc1, emits the error again after
 * map has translated it.
 */
package com.github.norvorio.datalayer.providers;

import com.github.norvorio.datalayer.api.response.IBaseResponse;
import com.github.norvorio.domainlayer.exceptions.InternetConnectionException;
import com.github.norvorio.domainlayer.exceptions.NotFoundException;
import com.github.norvorio.domainlayer.exceptions.ServerException;
import com.github.norvorio.domainlayer.exceptions.UnauthorizedException;
import com.github.norvorio.domainlayer.providers.DPUtils;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Func1;

/**
 * Turns network failures into the domain exceptions: no connection, 401, 404 and 5xx. Any other
 * error passes unchanged.
 */
public class DPUtilsImpl implements DPUtils {

  @Override
  public <T extends IBaseResponse> Observable.Transformer<T, T> handleAnswer() {
    // Responses get no check of their own; only errors are translated.
    return handleError();
  }

  @Override
  public <T> Func1<Throwable, Observable<T>> getThrowableObservableFunc1() {
    // Resuming with Observable.error still ends the stream with an error, just the translated one.
    return throwable -> Observable.error(map(throwable));
  }

  @Override
  public <T> Observable.Transformer<T, T> handleError() {
    return observable -> observable.onErrorResumeNext(this.<T>getThrowableObservableFunc1());
  }

  private static Throwable map(Throwable throwable) {
    if (throwable instanceof IOException) {
      return new InternetConnectionException().initCause(throwable);
    }
    if (throwable instanceof HttpException) {
      int code = ((HttpException) throwable).code();
      if (code == 401) {
        return new UnauthorizedException().initCause(throwable);
      }
      if (code == 404) {
        return new NotFoundException().initCause(throwable);
      }
      // A 503 becomes a ServerException with the HttpException as its cause; a 400 or 403 matches
      // no branch and falls through.
      if (code >= 500) {
        return new ServerException(throwable);
      }
    }
    return throwable;
  }
}
