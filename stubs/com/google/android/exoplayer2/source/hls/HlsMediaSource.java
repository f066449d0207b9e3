package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2's HlsMediaSource with its r2.5-era constructor: an HLS stream, taken
 * as live. The stand-in fetches nothing, so its length is unknown and it never ends.
 */
public final class HlsMediaSource implements MediaSource {

  public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, Handler eventHandler,
      AdaptiveMediaSourceEventListener eventListener) {
  }

  @Override
  public long loadDurationMs() {
    return C.TIME_UNSET;
  }
}
