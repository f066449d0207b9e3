/*
 * Supplies the UIResolver that the navigation and throwable resolver factories take as a
 * dependency, by calling CommonActivityModule.createUiResolver, which takes no arguments.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonActivityModule_CreateUiResolverFactory implements Factory<UIResolver> {
  private final CommonActivityModule module;

  public CommonActivityModule_CreateUiResolverFactory(CommonActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UIResolver get() {
    // Each get calls the module again; a null return throws a NullPointerException with the
    // @Provides message.
    return Preconditions.checkNotNull(
        module.createUiResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UIResolver> create(CommonActivityModule module) {
    return new CommonActivityModule_CreateUiResolverFactory(module);
  }
}
