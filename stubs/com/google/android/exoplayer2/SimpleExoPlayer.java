package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (r2.5-era API; no served ExoPlayer has it). No
 * player engine: it decodes and sounds nothing, it only moves through the player's states.
 * <ul>
 * <li>prepare: BUFFERING at once; on the next main-looper turn it asks the source for its
 * length: READY, or IDLE after onPlayerError when the source cannot be opened.</li>
 * <li>The position advances with {@link SystemClock#elapsedRealtime} while READY and
 * play-when-ready. A source of known length turns ENDED when the position reaches it; one of
 * unknown length (a live stream, anything on the network) never ends. The lengths are the
 * sources' rule (see ExtractorMediaSource).</li>
 * <li>seekTo moves the position (kept within the length) and, once prepared, buffers again
 * (BUFFERING, then READY on the next turn).</li>
 * <li>stop returns to IDLE keeping the position; release stops all callbacks.</li>
 * </ul>
 * Listeners are told on the main looper: at once for a call made on it, else posted to it. A
 * change of state comes, as from the player's own thread, on a later turn, with play-when-ready
 * as it is then.
 */
public class SimpleExoPlayer implements ExoPlayer {

  private interface Event {
    void tell(EventListener listener);
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
  private final Runnable ready = this::onBuffered;
  private final Runnable end = this::onEnd;
  private MediaSource source;
  private int state = STATE_IDLE;
  private boolean playWhenReady;
  private long durationMs = C.TIME_UNSET;
  /** The position at {@link #sinceMs}. */
  private long positionMs;
  private long sinceMs;

  SimpleExoPlayer() {
  }

  @Override
  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  @Override
  public void prepare(MediaSource mediaSource) {
    source = mediaSource;
    durationMs = C.TIME_UNSET;
    positionMs = 0;
    sinceMs = SystemClock.elapsedRealtime();
    buffer();
  }

  @Override
  public int getPlaybackState() {
    return state;
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    if (this.playWhenReady != playWhenReady) {
      settle();
      this.playWhenReady = playWhenReady;
      int state = this.state;
      tell(l -> l.onPlayerStateChanged(playWhenReady, state));
      scheduleEnd();
    }
  }

  @Override
  public boolean getPlayWhenReady() {
    return playWhenReady;
  }

  @Override
  public void seekTo(long positionMs) {
    this.positionMs = clamp(positionMs);
    sinceMs = SystemClock.elapsedRealtime();
    tell(EventListener::onPositionDiscontinuity);
    if (state != STATE_IDLE) {
      buffer();
    }
  }

  @Override
  public void stop() {
    handler.removeCallbacks(ready);
    handler.removeCallbacks(end);
    setState(STATE_IDLE);
  }

  @Override
  public void release() {
    handler.removeCallbacksAndMessages(null);
    listeners.clear();
    settle();
    state = STATE_IDLE;
  }

  @Override
  public long getDuration() {
    return durationMs;
  }

  @Override
  public long getCurrentPosition() {
    if (state == STATE_READY && playWhenReady) {
      return clamp(positionMs + SystemClock.elapsedRealtime() - sinceMs);
    }
    return positionMs;
  }

  /** A source of known length is local and all there; of any other nothing is ahead. */
  @Override
  public long getBufferedPosition() {
    return durationMs == C.TIME_UNSET ? getCurrentPosition() : durationMs;
  }

  @Override
  public int getBufferedPercentage() {
    if (durationMs == C.TIME_UNSET) {
      return 0;
    }
    return durationMs == 0 ? 100 : (int) (getBufferedPosition() * 100 / durationMs);
  }

  /** Sounds nothing, so the volume changes nothing. */
  public void setVolume(float volume) {
  }

  private void buffer() {
    handler.removeCallbacks(ready);
    handler.removeCallbacks(end);
    setState(STATE_BUFFERING);
    handler.post(ready);
  }

  private void onBuffered() {
    try {
      durationMs = source.loadDurationMs();
    } catch (IOException e) {
      tell(l -> l.onPlayerError(ExoPlaybackException.createForSource(e)));
      setState(STATE_IDLE);
      return;
    }
    positionMs = clamp(positionMs);
    setState(STATE_READY);
  }

  private void onEnd() {
    settle();
    positionMs = durationMs;
    setState(STATE_ENDED);
  }

  private void setState(int state) {
    settle();
    if (this.state != state) {
      this.state = state;
      handler.post(() -> tellNow(l -> l.onPlayerStateChanged(playWhenReady, state)));
    }
    scheduleEnd();
  }

  /** Takes the moving position as the new starting point, before what moves it changes. */
  private void settle() {
    positionMs = getCurrentPosition();
    sinceMs = SystemClock.elapsedRealtime();
  }

  private void scheduleEnd() {
    handler.removeCallbacks(end);
    if (state == STATE_READY && playWhenReady && durationMs != C.TIME_UNSET) {
      handler.postDelayed(end, durationMs - getCurrentPosition());
    }
  }

  private long clamp(long positionMs) {
    long max = durationMs == C.TIME_UNSET ? Long.MAX_VALUE : durationMs;
    return Math.max(0, Math.min(positionMs, max));
  }

  private void tell(Event event) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      tellNow(event);
    } else {
      handler.post(() -> tellNow(event));
    }
  }

  private void tellNow(Event event) {
    for (EventListener listener : listeners) {
      event.tell(listener);
    }
  }
}
