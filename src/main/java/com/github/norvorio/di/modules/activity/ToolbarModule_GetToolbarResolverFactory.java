/*
 * Supplies a ToolbarResolver by resolving a ToolbarMenuHelper and a LeftDrawerHelper from their
 * providers and passing both to ToolbarModule.getToolbarResolver. The constructor and create only
 * store the module and providers; resolution happens on each get. The drawer helper may be null,
 * for example when DrawerEmptyModule supplies it, and is passed on unchecked, while the resolver
 * the module returns must not be null.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarMenuHelper;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToolbarModule_GetToolbarResolverFactory implements Factory<ToolbarResolver> {
  private final ToolbarModule module;

  private final Provider<ToolbarMenuHelper> menuHelperProvider;

  private final Provider<LeftDrawerHelper> drawerHelperProvider;

  /**
   * With assertions disabled these checks do nothing, and a null provider fails with a
   * NullPointerException on the first get.
   */
  public ToolbarModule_GetToolbarResolverFactory(
      ToolbarModule module,
      Provider<ToolbarMenuHelper> menuHelperProvider,
      Provider<LeftDrawerHelper> drawerHelperProvider) {
    assert module != null;
    this.module = module;
    assert menuHelperProvider != null;
    this.menuHelperProvider = menuHelperProvider;
    assert drawerHelperProvider != null;
    this.drawerHelperProvider = drawerHelperProvider;
  }

  @Override
  public ToolbarResolver get() {
    // The menu helper is resolved before the drawer helper, in argument order; a null drawer
    // helper is accepted, but a null resolver throws a NullPointerException with the @Provides
    // message.
    return Preconditions.checkNotNull(
        module.getToolbarResolver(menuHelperProvider.get(), drawerHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, returning the Factory interface so callers depend only on
   * it.
   */
  public static Factory<ToolbarResolver> create(
      ToolbarModule module,
      Provider<ToolbarMenuHelper> menuHelperProvider,
      Provider<LeftDrawerHelper> drawerHelperProvider) {
    return new ToolbarModule_GetToolbarResolverFactory(
        module, menuHelperProvider, drawerHelperProvider);
  }
}
