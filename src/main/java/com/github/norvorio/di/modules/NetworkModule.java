package com.github.norvorio.di.modules;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the one OkHttpClient that the APIs and the image loader share. Subclass it and override
 * provideOkHttpClient to use another client.
 */
@Module
public class NetworkModule {

  /**
   * Logs requests and responses when CleanBaseSettings asks for HTTP logging.
   */
  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    if (CleanBaseSettings.isHttpLogging()) {
      builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
    }
    return builder.build();
  }
}
