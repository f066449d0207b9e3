/*
 * Binds the toolbar objects for an activity that shows a toolbar. createToolbarMenuHelper builds a
 * ToolbarMenuHelper that calls back into the stored activity; getToolbarResolver combines it with
 * a LeftDrawerHelper that may be null; getToolbar exposes that same resolver as IToolbar. Every
 * binding is @PerActivity, so within one activity component each is built once and shared.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarMenuHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolverImpl;

import dagger.Provides;

@dagger.Module
public class ToolbarModule {

    private View view;

    /**
     * Read by the menu helper's callback each time the callback runs, not when the helper is
     * built.
     */
    private AppCompatActivity activity;

    public ToolbarModule(View view, AppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public ToolbarResolver getToolbarResolver(ToolbarMenuHelper menuHelper,
                                              @Nullable LeftDrawerHelper drawerHelper) {
        return new ToolbarResolverImpl(menuHelper, drawerHelper);
    }

    @PerActivity
    @Provides
    public ToolbarMenuHelper createToolbarMenuHelper() {
        // The callback asks the stored activity to invalidate its options menu; a null activity
        // fails only when the callback is invoked.
        return new ToolbarMenuHelper(() -> activity.invalidateOptionsMenu());
    }

    @PerActivity
    @Provides
    public IToolbar getToolbar(ToolbarResolver resolver) {
        return resolver;
    }

}
