/*
 * Declares what the archive screens need from podcast playback: starting or toggling one track,
 * playing a playlist from an index, seeking, and observing position and track info. Several track
 * methods take the podcast's url together with a download id.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

import java.util.List;

import mobi.caltetra.vestifmcore.domainlayer.models.PodcastPlayerInfo;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

import rx.Observable;

/**
 * Podcast playback for the archive screens: a playlist, the current track and its position.
 */
public interface PodcastPlayerInteractor {

    void playPodcast(String url, long downloadId);

    boolean isCurrentTrackRun(String url, long downloadId);

    boolean isCurrentTrackListened(String url);

    void changeStatePodcast();

    void changeStatePodcast(String url, long downloadId);

    /**
     * startIndex picks the track within playlist where playback begins.
     */
    void playPodcasts(List<PodcastUIModel> playlist, int startIndex);

    void playIndex(int index);

    void playNext();

    void seekPodcast(int progress);

    void forward10();

    void backward10();

    Observable<Integer> observeCurrentPosition();

    Observable<PodcastPlayerInfo> observePodcastInfo();

    Observable<PodcastPlayerInfo> observePodcastChangePlayState();

    String getLastUrl();

    String getFilePath(String url, long downloadId);

    AudioLoaderInteractor getAudioInteractor();
}
