package com.github.norvorio.di.modules;

import android.util.Log;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Supplies the one OkHttpClient that the APIs and the image loader share. Subclass it and override
 * provideOkHttpClient to use another client.
 */
@Module
public class NetworkModule {

  private static final String TAG = "HTTP";

  /**
   * Logs each request and its response code when CleanBaseSettings asks for HTTP logging.
   */
  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    if (CleanBaseSettings.isHttpLogging()) {
      builder.addInterceptor(chain -> {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + request.url());
        return response;
      });
    }
    return builder.build();
  }
}
