package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's constants class (r2.5-era API; no served ExoPlayer has that API):
 * only the constant the stand-in player uses.
 */
public final class C {

  /** A duration or time that is not known (e.g. a live stream). */
  public static final long TIME_UNSET = Long.MIN_VALUE + 1;

  private C() {
  }
}
