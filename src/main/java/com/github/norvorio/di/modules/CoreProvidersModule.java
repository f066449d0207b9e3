/*
 * Supplies the app-wide scheduler set and the manager for work that outlives a screen.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManagerImpl;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.domainlayer.providers.SchedulersProviderImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.jokubasdargis.rxbus.Bus;

@Module
public class CoreProvidersModule {

  @Provides
  @Singleton
  public SchedulersProvider provideSchedulersProvider() {
    // @Singleton keeps one instance per component.
    return new SchedulersProviderImpl();
  }

  /**
   * Errors of fire-and-forget work go to the given bus.
   */
  @Provides
  @Singleton
  public GlobalSubscriptionManager getGlobalSubscriptionManager(Bus bus) {
    // Needs a Bus binding in the same graph, such as EventBusModule's; errors from subscribe calls
    // go out on that bus.
    return new GlobalSubscriptionManagerImpl(bus);
  }
}
