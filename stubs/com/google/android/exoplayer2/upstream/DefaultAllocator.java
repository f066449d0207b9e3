package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DefaultAllocator (r2.5-era API): what DefaultLoadControl is built
 * with. The stand-in player buffers nothing, so it allocates nothing.
 */
public final class DefaultAllocator {

  public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
  }
}
