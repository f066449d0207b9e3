/*
 * Contract for starting a camera or gallery pick in a crop mode, optionally into a named folder,
 * then turning the activity result into a path.
 */
package com.github.norvorio.presentationlayer.photoulits;

import android.content.Intent;

import com.github.norvorio.presentationlayer.fragments.photocrop.CropImageFragment;

public interface PhotoHelper {
    void openCamera(CropImageFragment.MODE mode);

    void openCamera(CropImageFragment.MODE mode, String folderName);

    void openGallery(CropImageFragment.MODE mode);

    void openGallery(CropImageFragment.MODE mode, String folderName);

    /**
     * The resolved path is delivered through the callback.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data, PhotoHelperCallback callback);

    interface PhotoHelperCallback {
        void onGetPath(String path);
    }
}
