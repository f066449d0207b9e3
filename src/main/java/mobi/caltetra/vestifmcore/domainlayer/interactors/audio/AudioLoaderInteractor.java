package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

import rx.Observable;

/**
 * Downloaded podcast files and the per-podcast playback state (saved position, listened flag),
 * keyed by the podcast's remote url.
 */
public interface AudioLoaderInteractor {

    /**
     * The local file path when the podcast is downloaded, otherwise the url itself. Never null.
     */
    String getFilePath(String url, long downloadId);

    void savePodcastTime(String url, Integer position);

    /**
     * The saved position in ms, 0 when none is saved.
     */
    Integer getPodcastTime(String url);

    /**
     * Called when a podcast has been played to its end: its position restarts from 0 and it
     * counts as listened.
     */
    void clearPodcastTime(String url);

    boolean isListened(String url);

    /**
     * Downloads the podcast, to the SD card when external is true, else to internal storage.
     */
    Observable<Void> load(PodcastUIModel model, boolean external);

    boolean checkSdCard();

    /**
     * True when the podcast's file is stored and its download is not still under way.
     */
    boolean checkCacheFileExist(String url, long downloadId);

    void deleteFile(String url, long downloadId);
}
