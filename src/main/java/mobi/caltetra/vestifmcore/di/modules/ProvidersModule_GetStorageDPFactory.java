/*
 * Supplies a StorageDP by handing the Context from contextProvider to ProvidersModule.getStorageDP
 * each time get() runs; create and the constructor only store the module and the provider.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.providers.StorageDP;

public final class ProvidersModule_GetStorageDPFactory implements Factory<StorageDP> {
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  public ProvidersModule_GetStorageDPFactory(
      ProvidersModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageDP get() {
    // A null StorageDP from the module becomes a NullPointerException with the message below, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.getStorageDP(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorageDP> create(
      ProvidersModule module, Provider<Context> contextProvider) {
    return new ProvidersModule_GetStorageDPFactory(module, contextProvider);
  }
}
