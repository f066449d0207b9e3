package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Stand-in for ExoPlayer 2's ExoPlayerFactory (r2.5-era API; the class is in no served
 * ExoPlayer): builds the stand-in {@link SimpleExoPlayer}. The stand-in selects no tracks and
 * buffers nothing, so the track selector and load control are not used.
 */
public final class ExoPlayerFactory {

  private ExoPlayerFactory() {
  }

  public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
    return new SimpleExoPlayer();
  }

  public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector,
      LoadControl loadControl) {
    return new SimpleExoPlayer();
  }
}
