package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2's TrackGroupArray (r2.5-era API): only the type of the EventListener
 * callback, which the stand-in player never calls (it selects no tracks).
 */
public final class TrackGroupArray {

  private TrackGroupArray() {
  }
}
