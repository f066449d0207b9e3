package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's DefaultTrackSelector (r2.5-era constructors). The stand-in player
 * has no tracks to select, so it selects nothing.
 */
public final class DefaultTrackSelector extends TrackSelector {

  public DefaultTrackSelector() {
  }

  public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
  }
}
