/*
 * Supplies a PlayerDP by passing the Context from contextProvider to ProvidersModule.getPlayerDP
 * whenever get() runs; create and the constructor only store the module and the provider.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;

public final class ProvidersModule_GetPlayerDPFactory implements Factory<PlayerDP> {
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  public ProvidersModule_GetPlayerDPFactory(
      ProvidersModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerDP get() {
    // The Context is fetched again on every call, and a null PlayerDP from the module raises
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.getPlayerDP(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerDP> create(
      ProvidersModule module, Provider<Context> contextProvider) {
    return new ProvidersModule_GetPlayerDPFactory(module, contextProvider);
  }
}
