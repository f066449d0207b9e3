package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelection (r2.5-era API): only its Factory type, which
 * DefaultTrackSelector takes.
 */
public interface TrackSelection {

  /** Makes track selections; the stand-in player makes none. */
  interface Factory {
  }
}
