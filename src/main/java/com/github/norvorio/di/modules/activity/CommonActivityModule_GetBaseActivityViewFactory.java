/*
 * Supplies the BaseActivityView held by CommonActivityModule, calling getBaseActivityView on every
 * get and passing the result through a null check.
 */
package com.github.norvorio.di.modules.activity;

import com.github.norvorio.presentationlayer.activities.BaseActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonActivityModule_GetBaseActivityViewFactory
    implements Factory<BaseActivityView> {
  private final CommonActivityModule module;

  public CommonActivityModule_GetBaseActivityViewFactory(CommonActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivityView get() {
    // A null view throws a NullPointerException here, so consumers of BaseActivityView never
    // receive null from this factory.
    return Preconditions.checkNotNull(
        module.getBaseActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivityView> create(CommonActivityModule module) {
    return new CommonActivityModule_GetBaseActivityViewFactory(module);
  }
}
