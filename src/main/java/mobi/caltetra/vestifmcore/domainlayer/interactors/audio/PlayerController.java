package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

import rx.Observable;

/**
 * The one audio player of the app, shared by the live stream and the podcast archive. Player
 * states arrive as PlayerStates codes through stateObserver().
 */
public interface PlayerController {

    void playOnline();

    /**
     * Plays url (a local path or the remote url) under keyUrl, the podcast's remote url.
     */
    void playPodcast(String url, String keyUrl, Long downloadId);

    void playLast();

    void playLastByFocus();

    boolean equalsUrl(String url);

    boolean equalsMainUrl();

    long getCurrentPosition();

    boolean inWaitState();

    boolean isPlaying();

    Observable<Integer> stateObserver();

    void stop();

    void pause();

    void pauseWithResume();

    void nextTrack(boolean clearTime);

    void nextTrack();

    void prevTrack();

    boolean isPlayerFromArchive();

    String getLastUrl();

    String getLastKeyUrl();

    void playPodcast(String url, long downloadId);

    void changeStatePodcast();

    Observable<Integer> observeCurrentPosition();

    boolean getPlayWhenReady();

    void seekTo(int progress);

    long getDuration();

    void onChangeInternetConnection(boolean isConnected);

    void doLowVolume();

    void doNormalVolume();
}
