/*
 * Exposes the app-wide singletons that activity components reach through it: schedulers, storage
 * helpers, the application context, image loading and the leak watcher hook.
 */
package com.github.norvorio.di;

import android.content.Context;
import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.utils.StorageUtils;

/**
 * App-wide bindings of the base library. The app's root component extends it.
 */
public interface AppCoreComponent {

  SchedulersProvider getSchedulersProvider();

  StorageUtils storageUtils();

  /**
   * AppModule gives the Application itself.
   */
  Context provideContext();

  ImageLoader provideImageLoader();

  @Nullable
  LeakCanaryProxy provideLeakCanaryProxy();
}
