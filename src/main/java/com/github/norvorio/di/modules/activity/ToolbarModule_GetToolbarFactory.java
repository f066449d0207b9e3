/*
 * Supplies IToolbar by resolving a ToolbarResolver from its provider and passing it to
 * ToolbarModule.getToolbar, which returns that resolver. The provider is asked on every get, and a
 * null result is rejected, unlike ToolbarEmptyModule's IToolbar factory, which returns null
 * unchecked.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolbarModule_GetToolbarFactory implements Factory<IToolbar> {
  private final ToolbarModule module;

  private final Provider<ToolbarResolver> resolverProvider;

  public ToolbarModule_GetToolbarFactory(
      ToolbarModule module, Provider<ToolbarResolver> resolverProvider) {
    assert module != null;
    this.module = module;
    assert resolverProvider != null;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public IToolbar get() {
    // The resolver is resolved first; if the provider yields null, getToolbar returns it and the
    // check throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.getToolbar(resolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, returning the Factory interface.
   */
  public static Factory<IToolbar> create(
      ToolbarModule module, Provider<ToolbarResolver> resolverProvider) {
    return new ToolbarModule_GetToolbarFactory(module, resolverProvider);
  }
}
