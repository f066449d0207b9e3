/*
 * Contract for showing string-resource messages as toasts, snackbars or plain messages; varargs
 * overloads carry format arguments, and one message overload takes a Runnable.
 */
package com.github.norvorio.presentationlayer.resolution;

import android.support.annotation.StringRes;

public interface UIResolver {
    void showToast(@StringRes int messageId);

    void showToast(@StringRes int messageId, Object... data);

    void showSnackbar(@StringRes int messageId);

    void showMessage(@StringRes int messageId);

    void showMessage(@StringRes int messageId, Object... data);

    void showMessage(@StringRes int resource, Runnable runnable);
}
