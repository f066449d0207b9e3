package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DefaultBandwidthMeter (r2.5-era API): a bandwidth meter that also
 * listens to transfers, as a video player passes it to both. The stand-in measures nothing.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
}
