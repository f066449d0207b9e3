package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Stand-in for ExoPlayer 2's ExoPlayer interface in its r2.5-era form (no served ExoPlayer has
 * this API): the four playback states, the old EventListener with its callbacks, and the player
 * calls the app makes. {@link SimpleExoPlayer} is the one implementation.
 */
public interface ExoPlayer {

  /** Nothing to play: not prepared yet, stopped, or failed. */
  int STATE_IDLE = 1;
  /** Prepared, but not able to play from the current position yet. */
  int STATE_BUFFERING = 2;
  /** Able to play at once; plays when play-when-ready is set. */
  int STATE_READY = 3;
  /** Played to the end of the media. */
  int STATE_ENDED = 4;

  /** Told of the player's changes, on the main looper. */
  interface EventListener {

    void onTimelineChanged(Timeline timeline, Object manifest);

    void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

    void onLoadingChanged(boolean isLoading);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onRepeatModeChanged(int repeatMode);

    void onPlayerError(ExoPlaybackException error);

    void onPositionDiscontinuity();

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
  }

  void addListener(EventListener listener);

  void prepare(MediaSource mediaSource);

  int getPlaybackState();

  void setPlayWhenReady(boolean playWhenReady);

  boolean getPlayWhenReady();

  void seekTo(long positionMs);

  void stop();

  void release();

  long getDuration();

  long getCurrentPosition();

  long getBufferedPosition();

  int getBufferedPercentage();
}
