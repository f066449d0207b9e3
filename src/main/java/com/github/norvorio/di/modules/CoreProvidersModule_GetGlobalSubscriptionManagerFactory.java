/*
 * Dagger factory that builds a GlobalSubscriptionManager by asking its Bus provider for a bus and
 * passing it to the module.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.jokubasdargis.rxbus.Bus;

public final class CoreProvidersModule_GetGlobalSubscriptionManagerFactory
    implements Factory<GlobalSubscriptionManager> {
  private final CoreProvidersModule module;

  /**
   * A Provider rather than a Bus, so the bus is looked up at each get and scoped by its own
   * binding.
   */
  private final Provider<Bus> busProvider;

  public CoreProvidersModule_GetGlobalSubscriptionManagerFactory(
      CoreProvidersModule module, Provider<Bus> busProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public GlobalSubscriptionManager get() {
    // A null manager throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getGlobalSubscriptionManager(busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor; both arguments must be non-null.
   */
  public static Factory<GlobalSubscriptionManager> create(
      CoreProvidersModule module, Provider<Bus> busProvider) {
    return new CoreProvidersModule_GetGlobalSubscriptionManagerFactory(module, busProvider);
  }
}
