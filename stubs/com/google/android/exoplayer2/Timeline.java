package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's Timeline (r2.5-era API): only the type of the EventListener
 * callback, which the stand-in player never calls.
 */
public abstract class Timeline {
}
