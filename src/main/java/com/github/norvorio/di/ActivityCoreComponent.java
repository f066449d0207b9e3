/*
 * Lists what a screen component can take from the activity component it depends on: resolvers for
 * UI, errors and navigation, schedulers, the optional toolbar, the activity as a view, the
 * context, image loading, storage helpers and the leak watcher hook.
 */
package com.github.norvorio.di;

import android.content.Context;
import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.utils.StorageUtils;

/**
 * Bindings an activity component hands to the screen components that depend on it.
 */
public interface ActivityCoreComponent {

  UIResolver getUIResolver();

  ThrowableResolver getThrowableResolver();

  NavigationResolver getNavigationResolver();

  SchedulersProvider getSchedulersProvider();

  /**
   * Null when the activity has no toolbar.
   */
  @Nullable
  IToolbar getIToolbar();

  /**
   * CommonActivityModule binds this to the activity itself.
   */
  BaseActivityView provideBaseActivityView();

  Context getContext();

  ImageLoader provideImageLoader();

  StorageUtils storageUtils();

  /**
   * DevModule returns null here, so every user must check.
   */
  @Nullable
  LeakCanaryProxy provideLeakCanaryProxy();
}
