/*
 * Fluent image-loading contract: load or loadFile starts a Builder, size, placeholder and error
 * settings chain on it, and into ends the chain on an ImageView.
 */
package com.github.norvorio.presentationlayer.resolution;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

public interface ImageLoader {

    Builder load(@NonNull String url);

    /**
     * Takes a local file path.
     */
    Builder loadFile(@NonNull String path);

    interface Builder {
        Builder size(int width, int height);

        Builder height(int height);

        Builder width(int width);

        Builder error(@DrawableRes int idRes);

        Builder holder(@DrawableRes int idRes);

        void into(@NonNull ImageView imageView);
    }
}
