package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's PlaybackParameters (r2.5-era API): only the type of the
 * EventListener callback. The stand-in player always plays at normal speed and never calls it.
 */
public final class PlaybackParameters {

  private PlaybackParameters() {
  }
}
