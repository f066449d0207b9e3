/*
 * Plays one HLS stream, taken from the launching intent's data URI, in a title-less full-screen
 * window. onCreate looks up the player view once. onStart builds an ExoPlayer, attaches it to that
 * view, prepares the stream and starts it. onStop and onDestroy both detach and release it.
 */
package mobi.caltetra.vestifmcore.presentationlayer.activities.video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import mobi.caltetra.vestifmcore.R;

/**
 * Full-screen player for the live video. The HLS url comes as the intent data. The player exists
 * only while the activity is started.
 */
public class PlayerActivity extends Activity {

  private SimpleExoPlayerView playerView;

  private SimpleExoPlayer player;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to come before setContentView; Android throws if it is called
    // after.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_player);
    playerView = findViewById(R.id.player_view);
  }

  @Override
  protected void onStart() {
    super.onStart();
    initializePlayer();
  }

  @Override
  protected void onStop() {
    releasePlayer();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    releasePlayer();
    super.onDestroy();
  }

  private void initializePlayer() {
    Uri uri = getIntent().getData();
    // The guard makes a repeated onStart reuse the player that is already running. With no data
    // URI the view is left without a player and nothing plays.
    if (player != null || uri == null) {
      return;
    }
    player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());
    playerView.setPlayer(player);

    DataSource.Factory dataSourceFactory =
      new DefaultDataSourceFactory(this, Util.getUserAgent(this, "vestifm"));
    MediaSource source = new HlsMediaSource(uri, dataSourceFactory, new Handler(), null);
    player.prepare(source);
    player.setPlayWhenReady(true);
  }

  /**
   * The view is detached before release so it stops driving a released player. Nulling the field
   * makes onDestroy after onStop a no-op and lets the next onStart build a fresh player.
   */
  private void releasePlayer() {
    if (player != null) {
      playerView.setPlayer(null);
      player.release();
      player = null;
    }
  }
}
