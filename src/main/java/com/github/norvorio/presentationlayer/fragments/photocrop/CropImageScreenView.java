/*
 * Declares the crop screen's view contract: an output path, the cropped bitmap, and a call that
 * sends the results.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import android.graphics.Bitmap;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;

public interface CropImageScreenView extends BaseView {
    String getOutPath();

    void sendResults();

    Bitmap getCroppedBitmap();
}
