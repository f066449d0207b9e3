/*
 * Binds both ToolbarResolver and IToolbar to null in the activity scope, for components without a
 * toolbar. Both methods are @Nullable, so the factories built on them skip the null check.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.Provides;

@dagger.Module
public class ToolbarEmptyModule {

    @Nullable
    @Provides
    @PerActivity
    public ToolbarResolver getToolbarResolver() {
        return null;
    }

    /**
     * Returns null for IToolbar as well, independent of getToolbarResolver.
     */
    @Nullable
    @Provides
    @PerActivity
    public IToolbar getToolbar(){
        return null;
    }

}
