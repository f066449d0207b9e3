/*
 * Holds audio player state in memory for callers that share this instance. The stream URL is fixed
 * from the audio_stream_url string resource in the constructor. Mutable fields keep the last
 * played URL, its key URL, the last download id and two flags. Each setter overwrites its field
 * and nothing is persisted, so the values last only as long as the instance. Until they are set,
 * the strings and the download id are null and both flags are false.
 */
package mobi.caltetra.vestifmcore.datalayer.providers;

import android.content.Context;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;

public class PlayerDPImpl implements PlayerDP {
    private  String lastUrl;
    private  String lastKeyUrl;
    /**
     * Boxed Long, so it stays null until an id is stored.
     */
    private  Long lastDownloadId;
    private  boolean playAfterConnected;
    private final String streamUrl;
    private boolean needResumeByFocus;

    public PlayerDPImpl(Context context) {
        this.streamUrl = context.getString(R.string.audio_stream_url);
    }

    @Override
    public String getMainAudioLink() {
        return streamUrl;
    }

    @Override
    public String getLastUrl() {
        return lastUrl;
    }

    @Override
    public void setLastUrl(String lastUrl) {
        this.lastUrl = lastUrl;
    }

    @Override
    public String getLastKeyUrl() {
        return lastKeyUrl;
    }

    @Override
    public void setLastKeyUrl(String lastKeyUrl) {
        this.lastKeyUrl = lastKeyUrl;
    }

    @Override
    public Long getLastDownloadId() {
        return lastDownloadId;
    }

    @Override
    public void setLastDownloadId(Long lastDownloadId) {
        this.lastDownloadId = lastDownloadId;
    }

    @Override
    public boolean playAfterConnected() {
        return playAfterConnected;
    }

    @Override
    public void setPlayAfterConnected(boolean playAfterConnected) {
        this.playAfterConnected = playAfterConnected;
    }

    @Override
    public void needResumeByFocus(boolean yes) {
        this.needResumeByFocus = yes;
    }

    @Override
    public boolean needResumeByFocus() {
        return needResumeByFocus;
    }
}
