/*
 * Callbacks for the archive list cover favourite toggling and item clicks, with a static helper
 * that accepts an untyped item.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import android.support.annotation.NonNull;

import com.github.norvorio.presentationlayer.fragments.core.ItemListener;

import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;

public interface ArchiveAdapterCallback extends ItemListener<CategoryUIModel> {

    void changeFavorite(boolean toFavorite, int id);

    void click(@NonNull CategoryUIModel item);

    static void click(@NonNull ArchiveAdapterCallback callback, Object item) {
        // Throws ClassCastException if the item is not a CategoryUIModel.
        callback.click((CategoryUIModel) item);
    }
}
