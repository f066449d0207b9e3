/*
 * Supplies the ToolbarResolver from ToolbarEmptyModule, which is always null; this null is what
 * the navigation resolver factory can receive as its toolbar argument.
 */
package com.github.norvorio.di.modules.activity;

import android.support.annotation.Nullable;

import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.internal.Factory;

public final class ToolbarEmptyModule_GetToolbarResolverFactory
    implements Factory<ToolbarResolver> {
  private final ToolbarEmptyModule module;

  public ToolbarEmptyModule_GetToolbarResolverFactory(ToolbarEmptyModule module) {
    assert module != null;
    this.module = module;
  }

  @Nullable
  @Override
  public ToolbarResolver get() {
    // No null check, since the binding is declared @Nullable.
    return module.getToolbarResolver();
  }

  public static Factory<ToolbarResolver> create(ToolbarEmptyModule module) {
    return new ToolbarEmptyModule_GetToolbarResolverFactory(module);
  }
}
