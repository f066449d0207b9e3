/*
 * Supplies a LeftDrawerHelper from DrawerModule, calling createLeftDrawerHelper on every get and
 * rejecting a null result, unlike the empty-module factory, which lets null through.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawerModule_CreateLeftDrawerHelperFactory implements Factory<LeftDrawerHelper> {
  private final DrawerModule module;

  public DrawerModule_CreateLeftDrawerHelperFactory(DrawerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LeftDrawerHelper get() {
    // A null helper throws a NullPointerException carrying the @Provides message, because this
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.createLeftDrawerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeftDrawerHelper> create(DrawerModule module) {
    return new DrawerModule_CreateLeftDrawerHelperFactory(module);
  }
}
