package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2's DefaultDataSourceFactory (r2.5-era constructors). The stand-in
 * sources read local files themselves and fetch nothing, so it keeps nothing.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

  public DefaultDataSourceFactory(Context context, String userAgent) {
  }

  public DefaultDataSourceFactory(Context context, String userAgent,
      TransferListener<? super DataSource> listener) {
  }
}
