/*
 * Supplies a FragmentResolver by calling FragmentModule.createFragmentResolver, which takes no
 * arguments, on every get; the result is a dependency of the navigation resolver factory.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.resolution.fragments.FragmentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_CreateFragmentResolverFactory implements Factory<FragmentResolver> {
  private final FragmentModule module;

  public FragmentModule_CreateFragmentResolverFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FragmentResolver get() {
    // A null resolver throws a NullPointerException here, before it can reach
    // createNavigationResolver.
    return Preconditions.checkNotNull(
        module.createFragmentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentResolver> create(FragmentModule module) {
    return new FragmentModule_CreateFragmentResolverFactory(module);
  }
}
