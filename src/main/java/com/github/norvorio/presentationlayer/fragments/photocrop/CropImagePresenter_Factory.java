/*
 * Builds CropImagePresenter instances for the crop screen: get creates a presenter with its
 * no-argument constructor, then runs the stored members injector on it before returning it, so
 * every call yields a separate, already-injected presenter.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CropImagePresenter_Factory implements Factory<CropImagePresenter> {
  private final MembersInjector<CropImagePresenter> cropImagePresenterMembersInjector;

  public CropImagePresenter_Factory(
      MembersInjector<CropImagePresenter> cropImagePresenterMembersInjector) {
    assert cropImagePresenterMembersInjector != null;
    this.cropImagePresenterMembersInjector = cropImagePresenterMembersInjector;
  }

  @Override
  public CropImagePresenter get() {
    // injectMembers returns the instance it was given once injection is done, which is why its
    // result can be returned directly.
    return MembersInjectors.injectMembers(
        cropImagePresenterMembersInjector, new CropImagePresenter());
  }

  public static Factory<CropImagePresenter> create(
      MembersInjector<CropImagePresenter> cropImagePresenterMembersInjector) {
    return new CropImagePresenter_Factory(cropImagePresenterMembersInjector);
  }
}
