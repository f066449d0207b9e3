/*
 * Wraps a Picasso instance so callers build image requests through the Builder interface: load or
 * loadFile starts a request, the builder methods set it up, and into runs it against an ImageView.
 */
package com.github.norvorio.presentationlayer.resolution;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * ImageLoader on Picasso.
 */
public class PicassoImageLoader implements ImageLoader {

  private final Picasso picasso;

  public PicassoImageLoader(Picasso picasso) {
    this.picasso = picasso;
  }

  @Override
  public Builder load(@NonNull String url) {
    return new PicassoBuilder(picasso.load(url));
  }

  @Override
  public Builder loadFile(@NonNull String path) {
    // The path is wrapped in a File so Picasso reads it from local storage instead of treating it
    // as a url.
    return new PicassoBuilder(picasso.load(new File(path)));
  }

  /**
   * A zero width or height keeps the aspect ratio.
   */
  private static class PicassoBuilder implements Builder {
    private final RequestCreator request;

    PicassoBuilder(RequestCreator request) {
      this.request = request;
    }

    @Override
    public Builder size(int width, int height) {
      request.resize(width, height);
      return this;
    }

    @Override
    public Builder height(int height) {
      // Each resize call sets both dimensions, so the last of size, width or height wins; for
      // example, width(200) then height(100) ends as resize(0, 100).
      request.resize(0, height);
      return this;
    }

    @Override
    public Builder width(int width) {
      request.resize(width, 0);
      return this;
    }

    @Override
    public Builder error(int idRes) {
      request.error(idRes);
      return this;
    }

    @Override
    public Builder holder(int idRes) {
      request.placeholder(idRes);
      return this;
    }

    @Override
    public void into(@NonNull ImageView imageView) {
      request.into(imageView);
    }
  }
}
