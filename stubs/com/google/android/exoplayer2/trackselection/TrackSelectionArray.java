package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelectionArray (r2.5-era API): only the type of the
 * EventListener callback, which the stand-in player never calls.
 */
public final class TrackSelectionArray {

  private TrackSelectionArray() {
  }
}
