/*
 * Maps an error to a toast through the UI resolver. The checks run in order and the first match
 * wins, so a subclass of one domain exception gets that exception's text.
 */
package com.github.norvorio.presentationlayer.resolution;

import com.github.norvorio.domainlayer.exceptions.InternetConnectionException;
import com.github.norvorio.domainlayer.exceptions.NotFoundException;
import com.github.norvorio.domainlayer.exceptions.ServerException;
import com.github.norvorio.domainlayer.exceptions.ServerNotAvailableException;
import com.github.norvorio.domainlayer.exceptions.UnauthorizedException;

import mobi.caltetra.vestifmcore.R;

/**
 * Shows an error as a toast: the domain exceptions get their own text, any other error its
 * message, or a general text when it has none.
 */
public class ThrowableResolverImpl implements ThrowableResolver {

  private final UIResolver uiResolver;

  public ThrowableResolverImpl(UIResolver uiResolver) {
    this.uiResolver = uiResolver;
  }

  @Override
  public void handleError(Throwable throwable) {
    if (throwable instanceof InternetConnectionException) {
      uiResolver.showToast(R.string.core_error_internet);
    } else if (throwable instanceof ServerException
        || throwable instanceof ServerNotAvailableException) {
      uiResolver.showToast(R.string.core_error_server);
    } else if (throwable instanceof UnauthorizedException) {
      uiResolver.showToast(R.string.core_error_unauthorized);
    } else if (throwable instanceof NotFoundException) {
      uiResolver.showToast(R.string.core_error_not_found);
    } else if (throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
      uiResolver.showToast(R.string.core_error_message, throwable.getMessage());
    } else {
      uiResolver.showToast(R.string.core_error_unknown);
    }
  }
}
