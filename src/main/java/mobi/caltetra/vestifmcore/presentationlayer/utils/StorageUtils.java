/*
 * Resolves a directory path for app files, ending in the file separator so callers can append a
 * file name directly; a null context yields null.
 */
package mobi.caltetra.vestifmcore.presentationlayer.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public String getStoragePath(Context context) {
        String result = null;
        if (context != null) {
            String aStorageState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(aStorageState)) {
                File aExternalDir = context.getExternalFilesDir(null);
                if (aExternalDir != null) {
                    result = aExternalDir.toString() + File.separator;
                }
            }
            // Reached when storage is not mounted or getExternalFilesDir returned null; internal
            // files storage is the fallback, and null is returned if that is missing too.
            if (result == null) {
                File aInternalDir = context.getFilesDir();
                if (aInternalDir != null) {
                    result = aInternalDir.getAbsolutePath() + File.separator;
                }
            }
        }
        return result;
    }
}
