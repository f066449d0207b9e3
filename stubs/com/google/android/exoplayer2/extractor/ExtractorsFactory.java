package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer 2's ExtractorsFactory (r2.5-era API): the type ExtractorMediaSource
 * takes. The stand-in reads media files itself (see ExtractorMediaSource).
 */
public interface ExtractorsFactory {
}
