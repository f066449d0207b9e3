package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * Stand-in for ExoPlayer 2's DefaultLoadControl with its r2.5-era constructors (served ExoPlayers
 * lack the five-argument one). The stand-in player buffers nothing, so the allocator and the
 * buffer durations are not used.
 */
public final class DefaultLoadControl implements LoadControl {

  public DefaultLoadControl() {
  }

  public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
      long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
  }
}
