package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Stand-in for ExoPlayer 2's AdaptiveTrackSelection (r2.5-era API): only its Factory, which a
 * DefaultTrackSelector is built with. The stand-in player has no tracks to adapt.
 */
public final class AdaptiveTrackSelection {

  private AdaptiveTrackSelection() {
  }

  public static final class Factory implements TrackSelection.Factory {

    public Factory(BandwidthMeter bandwidthMeter) {
    }
  }
}
