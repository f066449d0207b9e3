package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayerView (r2.5-era API): a view for a player, usable
 * from XML. The stand-in player renders no video, so the view shows nothing; it keeps its player.
 */
public final class SimpleExoPlayerView extends FrameLayout {

  private SimpleExoPlayer player;

  public SimpleExoPlayerView(Context context) {
    super(context);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setPlayer(SimpleExoPlayer player) {
    this.player = player;
  }

  public SimpleExoPlayer getPlayer() {
    return player;
  }
}
