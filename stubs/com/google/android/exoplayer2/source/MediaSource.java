package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2's MediaSource (r2.5-era API): what the stand-in player plays. Its one
 * member is the stand-in player's own question to a source.
 */
public interface MediaSource {

  /**
   * The media's length in ms, or C.TIME_UNSET when it is not known (live or on the network).
   *
   * @throws IOException when the media cannot be opened
   */
  long loadDurationMs() throws IOException;
}
