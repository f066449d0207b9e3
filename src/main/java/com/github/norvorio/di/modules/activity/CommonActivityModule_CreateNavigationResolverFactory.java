/*
 * Supplies a NavigationResolver to Dagger by resolving four dependencies through their providers
 * and passing them to CommonActivityModule.createNavigationResolver. The constructor and the
 * static create method only store the module and the providers, so no dependency is resolved until
 * get is called. Each get call asks every provider for a value and builds a new resolver from
 * them. A provider that yields null, as the empty drawer and toolbar modules do, is passed on
 * unchecked; only the resolver the module returns is checked for null.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.drawer.LeftDrawerHelper;
import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.ToolbarResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonActivityModule_CreateNavigationResolverFactory
    implements Factory<NavigationResolver> {
  private final CommonActivityModule module;

  private final Provider<FragmentResolver> fragmentResolverProvider;

  private final Provider<LeftDrawerHelper> drawerProvider;

  private final Provider<ToolbarResolver> toolbarResolverProvider;

  private final Provider<UIResolver> uiProvider;

  public CommonActivityModule_CreateNavigationResolverFactory(
      CommonActivityModule module,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<LeftDrawerHelper> drawerProvider,
      Provider<ToolbarResolver> toolbarResolverProvider,
      Provider<UIResolver> uiProvider) {
    // These checks run only when assertions are enabled; with them off, a null argument is stored
    // and surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert fragmentResolverProvider != null;
    this.fragmentResolverProvider = fragmentResolverProvider;
    assert drawerProvider != null;
    this.drawerProvider = drawerProvider;
    assert toolbarResolverProvider != null;
    this.toolbarResolverProvider = toolbarResolverProvider;
    assert uiProvider != null;
    this.uiProvider = uiProvider;
  }

  @Override
  public NavigationResolver get() {
    // Java evaluates the arguments left to right, so the fragment resolver is resolved first, then
    // the drawer, toolbar resolver and UI resolver; a null from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createNavigationResolver(
            fragmentResolverProvider.get(),
            drawerProvider.get(),
            toolbarResolverProvider.get(),
            uiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so callers do not depend
   * on this class.
   */
  public static Factory<NavigationResolver> create(
      CommonActivityModule module,
      Provider<FragmentResolver> fragmentResolverProvider,
      Provider<LeftDrawerHelper> drawerProvider,
      Provider<ToolbarResolver> toolbarResolverProvider,
      Provider<UIResolver> uiProvider) {
    return new CommonActivityModule_CreateNavigationResolverFactory(
        module, fragmentResolverProvider, drawerProvider, toolbarResolverProvider, uiProvider);
  }
}
