/*
 * Resolves a directory path for app files, preferring app-specific external storage over internal
 * storage.
 */
package com.github.norvorio.presentationlayer.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public String getStoragePath(Context context) {
        String path = null;

        if (context != null) {
            String state = Environment.getExternalStorageState();
            // External storage is tried only when mounted; a null external dir still falls through
            // to internal storage.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File dir = context.getExternalFilesDir(null);
                if (dir != null)
                    return dir.toString() + File.separator;
            }
            File dir = context.getFilesDir();
            if (dir != null) {
                path = dir.getAbsolutePath() + File.separator;
            }
        }

        // Null when the context is null or no directory was found; otherwise the path ends with
        // File.separator.
        return path;
    }

}
