package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's LoadControl (r2.5-era API): the type the player factory takes. The
 * stand-in player buffers nothing, so it asks a load control nothing.
 */
public interface LoadControl {
}
