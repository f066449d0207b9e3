/*
 * Supplies the ToolbarMenuHelper from ToolbarModule, calling createToolbarMenuHelper on every get
 * and rejecting a null result; it feeds the toolbar resolver factory.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarMenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarModule_CreateToolbarMenuHelperFactory
    implements Factory<ToolbarMenuHelper> {
  private final ToolbarModule module;

  public ToolbarModule_CreateToolbarMenuHelperFactory(ToolbarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ToolbarMenuHelper get() {
    // A null helper throws a NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(
        module.createToolbarMenuHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToolbarMenuHelper> create(ToolbarModule module) {
    return new ToolbarModule_CreateToolbarMenuHelperFactory(module);
  }
}
