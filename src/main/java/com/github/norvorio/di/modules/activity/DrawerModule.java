/*
 * Binds LeftDrawerHelper to a LeftDrawerHelperImpl built around the ProvideFragmentCallback given
 * at construction. It is the drawer-enabled counterpart of DrawerEmptyModule and returns a
 * non-null helper.
 */
package com.github.norvorio.di.modules.activity;

import android.view.View;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.ProvideFragmentCallback;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelperImpl;

import dagger.Provides;

@dagger.Module
public class DrawerModule {

    protected View view;

    /**
     * Stored when the module is built and handed to every helper this module creates.
     */
    private ProvideFragmentCallback callback;

    public DrawerModule(ProvideFragmentCallback callback) {
        this.callback = callback;
    }

    @PerActivity
    @Provides
    public LeftDrawerHelper createLeftDrawerHelper() {
        // Builds a new helper on each call; the @PerActivity scope lets the component keep one
        // instance per activity.
        return new LeftDrawerHelperImpl(callback);
    }

}
