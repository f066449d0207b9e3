/*
 * Builds one Picasso that downloads through the injected OkHttpClient and wraps it in
 * PicassoImageLoader, which screens use through the ImageLoader type.
 */
package com.github.norvorio.di.modules;

import android.content.Context;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.PicassoImageLoader;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class ImageLoaderModule {

  /**
   * Picasso downloads through the app's OkHttpClient.
   */
  @Provides
  @Singleton
  public Picasso providePicasso(Context context, OkHttpClient client) {
    // The logging switch is read here, so it must be set before the first Picasso is built.
    return new Picasso.Builder(context)
        .downloader(new OkHttp3Downloader(client))
        .loggingEnabled(CleanBaseSettings.isImageLoadingLogs())
        .build();
  }

  /**
   * Both bindings are scoped, so every ImageLoader shares one Picasso.
   */
  @Provides
  @Singleton
  public ImageLoader provideImageLoader(Picasso picasso) {
    return new PicassoImageLoader(picasso);
  }
}
