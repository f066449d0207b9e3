package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer 2's DefaultExtractorsFactory (r2.5-era API). The stand-in's MP3 length
 * always assumes a constant bitrate (see ExtractorMediaSource), so the flags change nothing.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public DefaultExtractorsFactory setMp3ExtractorFlags(int flags) {
    return this;
  }
}
