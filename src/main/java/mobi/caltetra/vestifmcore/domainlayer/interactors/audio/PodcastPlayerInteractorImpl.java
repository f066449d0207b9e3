/*
 * Podcast playback facade that hands playback and seeking to PlayerController, file paths and
 * listened/time bookkeeping to AudioLoaderInteractor, and playlist position to PlaylistStorage.
 * Playlist playback runs playPodcasts → playIndex → changeStatePodcast, which either pauses the
 * track if it is already running or starts it by url and download id. The player's state stream
 * becomes PodcastPlayerInfo values only while the controller is in its wait state and playing from
 * the archive.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

import java.util.List;

import mobi.caltetra.vestifmcore.datalayer.store.PlaylistStorage;
import mobi.caltetra.vestifmcore.domainlayer.PlayerStates;
import mobi.caltetra.vestifmcore.domainlayer.models.PodcastPlayerInfo;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

import net.jokubasdargis.rxbus.Bus;

import rx.Observable;

import trikita.log.Log;

public class PodcastPlayerInteractorImpl implements PodcastPlayerInteractor {

    private final Bus bus;


    private final PlaylistStorage playlistStorage;
    private final PlayerController playerController;
    private final AudioLoaderInteractor audioLoaderInteractor;
    private final PlayerDP playerDP;

    /**
     * Seek step in milliseconds used by forward10 and backward10.
     */
    private static final int MILLIS_10SECS = 10 * 1000;



    public PodcastPlayerInteractorImpl(PlayerController playerController,
                                       PlayerDP playerDP,
                                       AudioLoaderInteractor audioLoaderInteractor,
                                       PlaylistStorage playlistStorage,
                                       final Bus bus) {

        this.playerController = playerController;
        this.playerDP= playerDP;
        this.audioLoaderInteractor = audioLoaderInteractor;
        this.playlistStorage = playlistStorage;
        this.bus = bus;

    }


    @Override
    public void playPodcast(String url, long downloadId) {
        // The controller takes an int id, so the long download id is narrowed here.
        playerController.playPodcast(url, (int) downloadId);
    }

    public boolean isPlayerFromArchive() {
        return playerController.isPlayerFromArchive();
    }

    @Override
    public boolean isCurrentTrackRun(String url, long downloadId) {
        // A track that is loaded but not set to play counts as not running, whatever its url.
        if (!playerController.getPlayWhenReady()) {
            return false;
        }

        String urlDevice = audioLoaderInteractor.getFilePath(url, downloadId);

        // The player may be playing either the downloaded file or the remote url
        return equalsUrl(urlDevice) || equalsUrl(url);
    }

    @Override
    public boolean isCurrentTrackListened(String url) {
        return audioLoaderInteractor.isListened(url);
    }

    public boolean equalsUrl(String url) {
        return playerController.equalsUrl(url);
    }

    @Override
    public void changeStatePodcast() {
        playerController.changeStatePodcast();
    }

    @Override
    public void changeStatePodcast(String url, long downloadId) {
        // Toggle: the same url/id pauses the running track; any other case starts playback of the
        // given track.
        if (isCurrentTrackRun(url, downloadId)) {
            playerController.pause();
        } else {
            playPodcast(url, downloadId);
        }
    }

    @Override
    public void playPodcasts(List<PodcastUIModel> playlist, int startIndex) {
        // The list must be stored before playIndex, which resolves the index against it.
        playlistStorage.setPlaylist(playlist);
        playIndex(startIndex);


    }


    @Override
    public void playIndex(int index) {
        playlistStorage.setCurrentItemIndex(index);
        PodcastUIModel currentPodcast = playlistStorage.getCurrentItem();

        // Because this toggles, selecting the index of the track that is already running pauses it
        // instead of restarting it.
        changeStatePodcast(currentPodcast.getUrl(), currentPodcast.getDownloadId());
    }

    @Override
    public void playNext() {
        int currentPlaylistIndex = playlistStorage.getCurrentItemIndex();
        int nextPlaylistIndex = currentPlaylistIndex + 1;

        PodcastUIModel currentPodcast = playlistStorage.getCurrentItem();

        // At the last item nothing happens, so playback does not wrap to the start.
        if (nextPlaylistIndex < playlistStorage.getPlaylistSize()) {
            // The stored play position under the player's last key url is cleared only when the
            // podcast being left is the one the player last loaded.
            if (getFilePath(currentPodcast.getUrl(), currentPodcast.getDownloadId()).equals(getLastUrl())) {
                audioLoaderInteractor.clearPodcastTime(getLastKeyUrl());
            }
            playIndex(nextPlaylistIndex);
        }
    }

    @Override
    public void seekPodcast(int progress) {
        Log.d("seekPodcast", progress);

        playerController.seekTo(progress);
    }

    @Override
    public void forward10() {
        long milis = playerController.getCurrentPosition();

        // No upper clamp here; seekTo receives position plus 10000 ms as is.
        seekPodcast((int)milis + MILLIS_10SECS);
    }

    @Override
    public void backward10() {
        long milis = playerController.getCurrentPosition();

        // Example: at 4000 ms this gives -6000, clamped to 0 below.
        int indMilis = (int)milis - MILLIS_10SECS;

        if (indMilis < 0) {
            indMilis = 0;
        }

        seekPodcast(indMilis);
    }

    @Override
    public Observable<Integer> observeCurrentPosition() {
        return playerController.observeCurrentPosition();
    }

    @Override
    public Observable<PodcastPlayerInfo> observePodcastInfo() {
        // Intermediate states are dropped under backpressure, and every state outside the archive
        // wait state maps to null rather than being filtered.
        return playerController.stateObserver().onBackpressureDrop().map(
                value -> (
                        !playerController.inWaitState() || !isPlayerFromArchive()) ? null :
                        new PodcastPlayerInfo((int)playerController.getDuration(),
                                PlayerStates.isPlay(value), PlayerStates.isEnded(value)));
    }

    @Override
    public Observable<PodcastPlayerInfo> observePodcastChangePlayState() {

        // Unlike observePodcastInfo, non-matching states are skipped via empty(), and repeats are
        // removed according to PodcastPlayerInfo's equals.
        return playerController.stateObserver().flatMap(
                value -> playerController.inWaitState() && isPlayerFromArchive()
                        ?
                        Observable.just( new PodcastPlayerInfo((int) playerController.getDuration(),
                                PlayerStates.isPlay(value), PlayerStates.isEnded(value)))

                        : Observable.<PodcastPlayerInfo>empty()
        ).distinctUntilChanged();
    }

    @Override
    public String getLastUrl() {
        return playerController.getLastUrl();
    }

    private String getLastKeyUrl() {
        return playerController.getLastKeyUrl();
    }

    @Override
    public String getFilePath(String url, long downloadId) {
        return audioLoaderInteractor.getFilePath(url, downloadId);

    }

    @Override
    public AudioLoaderInteractor getAudioInteractor() {
        return audioLoaderInteractor;
    }



}
