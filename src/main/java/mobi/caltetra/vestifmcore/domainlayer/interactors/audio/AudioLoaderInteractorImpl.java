/*
 * Handles podcast files and their playback bookkeeping by combining three collaborators: StorageDP
 * maps a url to a file and tells whether it is cached, DownloadManager queues downloads and
 * reports their status, and NewsDp stores positions, listened flags and download records. A file
 * is usable only when StorageDP has it and DownloadManager does not list its download as pending,
 * running or paused. Until a download completes, getFilePath therefore hands back the url to
 * stream.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import java.io.File;

import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.StorageDP;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

import rx.Observable;

/**
 * Downloads go through the system DownloadManager into the folder StorageDP picks; each download
 * is recorded in NewsDp under its download id. It must not depend on PlayerController, which
 * depends on it.
 */
public class AudioLoaderInteractorImpl implements AudioLoaderInteractor {

    private final DownloadManager downloadManager;
    private final NewsDp newsDp;
    private final SchedulersProvider schedulersProvider;
    private final StorageDP storageDP;

    /**
     * The context is not needed here: StorageDP already knows the folders.
     */
    public AudioLoaderInteractorImpl(DownloadManager downloadManager, NewsDp newsDp,
                                     SchedulersProvider schedulersProvider, StorageDP storageDP,
                                     Context context) {
        this.downloadManager = downloadManager;
        this.newsDp = newsDp;
        this.schedulersProvider = schedulersProvider;
        this.storageDP = storageDP;
    }

    @Override
    public String getFilePath(String url, long downloadId) {
        // Example: while download 42 is running its partial file exists, yet this returns the url,
        // so playback never reads an incomplete file.
        return checkCacheFileExist(url, downloadId) ? storageDP.getPath(url) : url;
    }

    @Override
    public void savePodcastTime(String url, Integer position) {
        newsDp.savePodcastTime(url, position);
    }

    @Override
    public Integer getPodcastTime(String url) {
        return newsDp.getPodcastTime(url);
    }

    @Override
    public void clearPodcastTime(String url) {
        newsDp.clearPodcastTime(url);
        newsDp.saveAsListened(url);
    }

    @Override
    public boolean isListened(String url) {
        return newsDp.getListened(url);
    }

    /**
     * Nothing happens until subscribed. Emits once the download is queued and recorded.
     */
    @Override
    public Observable<Void> load(PodcastUIModel model, boolean external) {
        // fromCallable defers everything until subscription, and subscribeOn runs the enqueue and
        // the NewsDp write on the io scheduler. An exception from either arrives as onError.
        return Observable.fromCallable(() -> {
            String url = model.getUrl();
            // The second argument is the negation of external, so external=false passes true and
            // the path is chosen for internal storage.
            File file = new File(storageDP.getPathForNew(url, !external));
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(model.getTitle())
                    .setDestinationUri(Uri.fromFile(file));
            // enqueue returns the download id, and that single value is what concatMap hands to
            // saveAsDownloading.
            return downloadManager.enqueue(request);
        })
                .concatMap(downloadId -> newsDp.saveAsDownloading(model, downloadId))
                .subscribeOn(schedulersProvider.io());
    }

    @Override
    public boolean checkSdCard() {
        return storageDP.checkSdCard();
    }

    @Override
    public boolean checkCacheFileExist(String url, long downloadId) {
        // The cache check runs first, so DownloadManager is queried only for urls StorageDP
        // already reports as stored.
        return storageDP.isExistInCache(url) && !isDownloading(downloadId);
    }

    /**
     * True while the DownloadManager still writes the file of this download.
     */
    private boolean isDownloading(long downloadId) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        // A null cursor or an empty one, such as for an id DownloadManager no longer knows, counts
        // as finished.
        if (cursor == null) {
            return false;
        }
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Any other status, including STATUS_SUCCESSFUL and STATUS_FAILED, returns false.
            return status == DownloadManager.STATUS_PENDING
                    || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED;
        } finally {
            // Runs on every exit, also the early return for an empty cursor.
            cursor.close();
        }
    }

    @Override
    public void deleteFile(String url, long downloadId) {
        newsDp.removeLocalFile(downloadId);
        storageDP.removeFromCache(url);
    }
}
