/*
 * Supplies a ThrowableResolver by resolving a UIResolver from its provider and passing it to
 * CommonActivityModule.createThrowableResolver. The provider is asked for its value on every get,
 * not when the factory is built, and the module must not return null.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonActivityModule_CreateThrowableResolverFactory
    implements Factory<ThrowableResolver> {
  private final CommonActivityModule module;

  private final Provider<UIResolver> uiProvider;

  public CommonActivityModule_CreateThrowableResolverFactory(
      CommonActivityModule module, Provider<UIResolver> uiProvider) {
    assert module != null;
    this.module = module;
    assert uiProvider != null;
    this.uiProvider = uiProvider;
  }

  @Override
  public ThrowableResolver get() {
    // The UIResolver is resolved first; a null result from the module throws a
    // NullPointerException carrying the @Provides message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.createThrowableResolver(uiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThrowableResolver> create(
      CommonActivityModule module, Provider<UIResolver> uiProvider) {
    return new CommonActivityModule_CreateThrowableResolverFactory(module, uiProvider);
  }
}
