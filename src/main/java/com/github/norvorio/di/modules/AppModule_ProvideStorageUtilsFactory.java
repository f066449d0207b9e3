/*
 * Dagger factory whose get calls AppModule.provideStorageUtils, which makes a new StorageUtils
 * each time, so one shared instance relies on the component caching the result.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.presentationlayer.utils.StorageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStorageUtilsFactory implements Factory<StorageUtils> {
  private final AppModule module;

  public AppModule_ProvideStorageUtilsFactory(AppModule module) {
    // The assert runs only when assertions are on; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public StorageUtils get() {
    return Preconditions.checkNotNull(
        module.provideStorageUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorageUtils> create(AppModule module) {
    return new AppModule_ProvideStorageUtilsFactory(module);
  }
}
