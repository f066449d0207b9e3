package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for ExoPlayer 2's ExtractorMediaSource with its r2.5-era constructor (the class is in
 * no served ExoPlayer). A media file played from start to end. Its length, the one rule:
 * <ul>
 * <li>a local file (a path or a file: URI) that is missing fails with FileNotFoundException;</li>
 * <li>a local MP3 file, whose first Layer III frame header comes at its start or right after an
 * ID3v2 tag, lasts its audio bytes at that frame's bitrate (constant bitrate); other local files
 * are of unknown length;</li>
 * <li>anything else (http:, ...) is not fetched and is of unknown length, so it never ends.</li>
 * </ul>
 * The listener hears of a load error through the handler, as the real one; with a null handler
 * it hears nothing.
 */
public final class ExtractorMediaSource implements MediaSource {

  /** Hears of errors loading the media. */
  public interface EventListener {
    void onLoadError(IOException error);
  }

  /** kbit/s by bitrate index, for MPEG-1 and for MPEG-2/2.5 Layer III (0: free or bad). */
  private static final int[] KBPS_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224,
      256, 320, 0};
  private static final int[] KBPS_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144,
      160, 0};

  private final Uri uri;
  private final Handler eventHandler;
  private final EventListener eventListener;

  public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
      ExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
    this.uri = uri;
    this.eventHandler = eventHandler;
    this.eventListener = eventListener;
  }

  @Override
  public long loadDurationMs() throws IOException {
    String scheme = uri.getScheme();
    if (scheme != null && !scheme.equals("file")) {
      return C.TIME_UNSET;
    }
    try (RandomAccessFile in = new RandomAccessFile(new File(uri.getPath()), "r")) {
      return mp3DurationMs(in);
    } catch (IOException e) {
      if (eventHandler != null && eventListener != null) {
        eventHandler.post(() -> eventListener.onLoadError(e));
      }
      throw e;
    }
  }

  private static long mp3DurationMs(RandomAccessFile in) throws IOException {
    byte[] b = new byte[10];
    long start = 0;
    if (in.read(b, 0, 10) == 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
      // ID3v2 header: 10 bytes, then a synchsafe size (7 bits a byte) of the rest of the tag.
      start = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | b[9] & 0x7f);
    }
    in.seek(start);
    // Frame header: 11 sync bits, version (2 bits), layer (2 bits, 01 = Layer III), then the
    // bitrate index in the high 4 bits of the third byte.
    if (in.read(b, 0, 4) < 4 || (b[0] & 0xff) != 0xff || (b[1] & 0xe6) != 0xe2) {
      return C.TIME_UNSET;
    }
    int version = (b[1] >> 3) & 3;
    int kbps = (version == 3 ? KBPS_V1 : KBPS_V2)[(b[2] >> 4) & 0xf];
    if (version == 1 || kbps == 0) {
      return C.TIME_UNSET;
    }
    return (in.length() - start) * 8 / kbps;
  }
}
