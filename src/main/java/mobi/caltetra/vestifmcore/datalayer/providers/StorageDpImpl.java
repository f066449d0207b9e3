package mobi.caltetra.vestifmcore.datalayer.providers;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.os.EnvironmentCompat;

import java.io.File;

import mobi.caltetra.vestifmcore.domainlayer.providers.StorageDP;

/**
 * Downloaded podcast files live in one of two folders: the app's folder on the SD card, or its
 * folder in the phone's shared storage (the DownloadManager cannot write to the app's private
 * files folder, which is only the last resort). A file is named after the last path segment of
 * its url.
 */
public class StorageDpImpl implements StorageDP {

    private final Context context;
    private File filesDir;
    private File externalDir;

    public StorageDpImpl(Context context) {
        this.context = context;
    }

    /**
     * Looks up both folders: the first external files folder is the phone's, a second one is on
     * the SD card.
     */
    public void init() {
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        filesDir = dirs.length > 0 && dirs[0] != null ? dirs[0] : context.getFilesDir();
        externalDir = dirs.length > 1 ? dirs[1] : null;
    }

    @Override
    public boolean isExistInCache(String url) {
        return getPath(url) != null;
    }

    /**
     * On the SD card when it is there and saveInFiles is false, else in the internal folder.
     */
    @Override
    public String getPathForNew(String url, boolean saveInFiles) {
        File dir = !saveInFiles && externalDir != null ? externalDir : filesDir;
        return new File(dir, getFileName(url)).getAbsolutePath();
    }

    /**
     * The path of the stored file for url, or null when there is none.
     */
    @Override
    public String getPath(String url) {
        for (File dir : new File[]{externalDir, filesDir}) {
            if (dir != null) {
                File file = new File(dir, getFileName(url));
                if (file.exists()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    @Override
    public void removeFromCache(String url) {
        String path = getPath(url);
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Example: "http://host/audio/9001.mp3" gives "9001.mp3".
     */
    @Override
    public String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    @Override
    public boolean checkSdCard() {
        return externalDir != null
                && Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(externalDir));
    }
}
