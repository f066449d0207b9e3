/*
 * Supplies the LeftDrawerHelper from DrawerEmptyModule, which is always null. Because the binding
 * is @Nullable, get returns the module's result without the null check the other factories apply.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;

import dagger.internal.Factory;

public final class DrawerEmptyModule_CreateLeftDrawerHelperFactory
    implements Factory<LeftDrawerHelper> {
  private final DrawerEmptyModule module;

  public DrawerEmptyModule_CreateLeftDrawerHelperFactory(DrawerEmptyModule module) {
    assert module != null;
    this.module = module;
  }

  @Nullable
  @Override
  public LeftDrawerHelper get() {
    // Null is expected here; a check would throw on every call.
    return module.createLeftDrawerHelper();
  }

  public static Factory<LeftDrawerHelper> create(DrawerEmptyModule module) {
    return new DrawerEmptyModule_CreateLeftDrawerHelperFactory(module);
  }
}
