/*
 * Supplies the IToolbar from ToolbarEmptyModule, which is always null, returning it without a null
 * check because the binding is @Nullable.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.internal.Factory;

public final class ToolbarEmptyModule_GetToolbarFactory implements Factory<IToolbar> {
  private final ToolbarEmptyModule module;

  public ToolbarEmptyModule_GetToolbarFactory(ToolbarEmptyModule module) {
    assert module != null;
    this.module = module;
  }

  @Nullable
  @Override
  public IToolbar get() {
    // Null passes straight to the caller.
    return module.getToolbar();
  }

  public static Factory<IToolbar> create(ToolbarEmptyModule module) {
    return new ToolbarEmptyModule_GetToolbarFactory(module);
  }
}
