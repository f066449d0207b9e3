package com.github.norvorio.di.modules;

import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DevModule {

  /**
   * The app ships no leak watcher, so there is nothing to provide.
   */
  @Provides
  @Singleton
  @Nullable
  public LeakCanaryProxy provideLeakCanaryProxy() {
    return null;
  }
}
