/*
 * Dagger factory that returns whatever CoreProvidersModule.provideSchedulersProvider gives and
 * rejects null.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreProvidersModule_ProvideSchedulersProviderFactory
    implements Factory<SchedulersProvider> {
  private final CoreProvidersModule module;

  public CoreProvidersModule_ProvideSchedulersProviderFactory(CoreProvidersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    // Each call makes a new SchedulersProviderImpl, so having a single instance depends on the
    // component caching it.
    return Preconditions.checkNotNull(
        module.provideSchedulersProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module in a new factory.
   */
  public static Factory<SchedulersProvider> create(CoreProvidersModule module) {
    return new CoreProvidersModule_ProvideSchedulersProviderFactory(module);
  }
}
