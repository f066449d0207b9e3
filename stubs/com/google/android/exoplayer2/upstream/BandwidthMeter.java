package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's BandwidthMeter (r2.5-era API): the type AdaptiveTrackSelection's
 * factory takes. The stand-in transfers nothing, so there is nothing to measure.
 */
public interface BandwidthMeter {
}
