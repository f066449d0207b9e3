package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelector (r2.5-era API): the type the player factory takes. The
 * stand-in player has no tracks to select.
 */
public abstract class TrackSelector {
}
