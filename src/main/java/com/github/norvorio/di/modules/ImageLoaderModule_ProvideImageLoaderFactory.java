/*
 * Dagger factory that fetches a Picasso from its provider and hands it to
 * ImageLoaderModule.provideImageLoader.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageLoaderModule module;

  /**
   * Picasso comes through a Provider, so it is fetched on each get, and its own binding decides
   * whether it is shared.
   */
  private final Provider<Picasso> picassoProvider;

  public ImageLoaderModule_ProvideImageLoaderFactory(
      ImageLoaderModule module, Provider<Picasso> picassoProvider) {
    assert module != null;
    this.module = module;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ImageLoader get() {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideImageLoader(picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(
      ImageLoaderModule module, Provider<Picasso> picassoProvider) {
    return new ImageLoaderModule_ProvideImageLoaderFactory(module, picassoProvider);
  }
}
