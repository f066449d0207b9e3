/*
 * Keeps the Application it is built with and hands it out, together with one StorageUtils, as
 * app-wide singletons.
 */
package com.github.norvorio.di.modules;

import android.app.Application;
import android.content.Context;

import com.github.norvorio.presentationlayer.utils.StorageUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application as the app-wide Context.
 */
@Module
public class AppModule {

  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  @Singleton
  public Context provideContext() {
    // The Application lives as long as the process, so handing it out as the Context keeps no
    // screen alive.
    return application;
  }

  @Provides
  @Singleton
  public StorageUtils provideStorageUtils() {
    return new StorageUtils();
  }
}
