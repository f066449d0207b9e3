package com.github.norvorio.di.modules;

import android.content.Context;
import android.net.Uri;

import com.github.norvorio.presentationlayer.app.CleanBaseSettings;
import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.github.norvorio.presentationlayer.resolution.PicassoImageLoader;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

@Module
public class ImageLoaderModule {

  /**
   * Picasso downloads through the app's OkHttpClient.
   */
  @Provides
  @Singleton
  public Picasso providePicasso(Context context, OkHttpClient client) {
    return new Picasso.Builder(context)
        .downloader(new OkHttp3Downloader(client))
        .loggingEnabled(CleanBaseSettings.isImageLoadingLogs())
        .build();
  }

  @Provides
  @Singleton
  public ImageLoader provideImageLoader(Picasso picasso) {
    return new PicassoImageLoader(picasso);
  }

  /**
   * Picasso 2.5 brings a downloader only for the old OkHttp, so this one runs the calls on an
   * okhttp3 client. The shared client has no disk cache, so the network policy adds nothing.
   */
  static final class OkHttp3Downloader implements Downloader {
    private final OkHttpClient client;

    OkHttp3Downloader(OkHttpClient client) {
      this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
      okhttp3.Response response =
          client.newCall(new Request.Builder().url(uri.toString()).build()).execute();
      ResponseBody body = response.body();
      if (response.code() >= 300) {
        body.close();
        throw new ResponseException(
            response.code() + " " + response.message(), networkPolicy, response.code());
      }
      return new Response(body.byteStream(), response.cacheResponse() != null, body.contentLength());
    }

    /**
     * The client is shared with the rest of the app, so it stays open.
     */
    @Override
    public void shutdown() {
    }
  }
}
