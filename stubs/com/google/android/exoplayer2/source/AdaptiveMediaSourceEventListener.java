package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2's AdaptiveMediaSourceEventListener (r2.5-era API): only the type
 * HlsMediaSource takes. The stand-in loads nothing adaptively, so it has nothing to tell.
 */
public interface AdaptiveMediaSourceEventListener {
}
