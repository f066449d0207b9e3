/*
 * Dagger factory for the optional leak watcher hook; it passes the module's result straight
 * through, null included.
 */
package com.github.norvorio.di.modules;

import android.support.annotation.Nullable;

import com.github.norvorio.dev.LeakCanaryProxy;

import dagger.internal.Factory;

public final class DevModule_ProvideLeakCanaryProxyFactory implements Factory<LeakCanaryProxy> {
  private final DevModule module;

  public DevModule_ProvideLeakCanaryProxyFactory(DevModule module) {
    assert module != null;
    this.module = module;
  }

  @Nullable
  @Override
  public LeakCanaryProxy get() {
    // No null check, because the module method is marked @Nullable.
    return module.provideLeakCanaryProxy();
  }

  /**
   * Takes a non-null module; the proxy it later returns may be null, and with DevModule itself it
   * always is.
   */
  public static Factory<LeakCanaryProxy> create(DevModule module) {
    return new DevModule_ProvideLeakCanaryProxyFactory(module);
  }
}
