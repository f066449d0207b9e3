package com.google.android.exoplayer2;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2's ExoPlaybackException (r2.5-era API): the error handed to
 * {@link ExoPlayer.EventListener#onPlayerError}. The stand-in player raises only source errors
 * (a media file it cannot open).
 */
public final class ExoPlaybackException extends Exception {

  /** The media source failed to load. */
  public static final int TYPE_SOURCE = 0;
  /** A renderer failed. */
  public static final int TYPE_RENDERER = 1;
  /** Any other failure. */
  public static final int TYPE_UNEXPECTED = 2;

  /** One of the TYPE_ constants. */
  public final int type;

  private ExoPlaybackException(int type, Throwable cause) {
    super(cause);
    this.type = type;
  }

  public static ExoPlaybackException createForSource(IOException cause) {
    return new ExoPlaybackException(TYPE_SOURCE, cause);
  }

  /** The source's error; only for {@link #TYPE_SOURCE}. */
  public IOException getSourceException() {
    if (type != TYPE_SOURCE) {
      throw new IllegalStateException();
    }
    return (IOException) getCause();
  }
}
