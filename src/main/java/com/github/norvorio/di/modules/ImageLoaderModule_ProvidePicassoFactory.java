/*
 * Dagger factory that takes a Context and an OkHttpClient from their providers and passes both to
 * ImageLoaderModule.providePicasso.
 */
package com.github.norvorio.di.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageLoaderModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ImageLoaderModule module;

  /**
   * Each dependency is held as a Provider and read when get runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ImageLoaderModule_ProvidePicassoFactory(
      ImageLoaderModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    // Both providers are asked before the module runs; a null Picasso throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All three arguments must be non-null; the asserts check this only when assertions are on.
   */
  public static Factory<Picasso> create(
      ImageLoaderModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ImageLoaderModule_ProvidePicassoFactory(module, contextProvider, clientProvider);
  }
}
