/*
 * Toolbar contract covering visibility, the title from text or a resource, action icons keyed by
 * drawable id with Runnable handlers, and the home button.
 */
package com.github.norvorio.presentationlayer.resolution.toolbar;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public interface IToolbar {
    void show();
    void hide();

    void setTitle(String title);
    void setTitle(@StringRes int textRes);

    void showIcon(@DrawableRes int icon, Runnable runnable);
    void remove(@DrawableRes int icon);

    void showHomeButton();
    void hideHomeButton();
}
