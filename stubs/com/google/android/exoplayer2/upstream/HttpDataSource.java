package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2's HttpDataSource (r2.5-era API): only its exception, which the app's
 * player listener looks for. The stand-in fetches nothing, so it never raises one.
 */
public interface HttpDataSource extends DataSource {

  /** An HTTP load failed. */
  class HttpDataSourceException extends IOException {
  }
}
