package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DataSource (r2.5-era API): the types media sources are built with.
 * The stand-in sources read local files themselves and fetch nothing (see ExtractorMediaSource).
 */
public interface DataSource {

  /** Makes data sources. */
  interface Factory {
  }
}
