/*
 * Binds LeftDrawerHelper to null in the activity scope, so consumers that accept a @Nullable
 * helper, such as ToolbarModule.getToolbarResolver, get no drawer.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.di.PerActivity;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;

import dagger.Provides;

@dagger.Module
public class DrawerEmptyModule {

    @PerActivity
    @Provides
    @Nullable
    public LeftDrawerHelper createLeftDrawerHelper(){
        return null;
    }


}
