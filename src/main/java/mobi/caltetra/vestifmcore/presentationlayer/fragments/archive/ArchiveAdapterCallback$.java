package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import android.support.annotation.NonNull;

import com.github.norvorio.presentationlayer.fragments.core.ItemListener;

import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;

public class ArchiveAdapterCallback$ implements ItemListener<CategoryUIModel> {

    /**
     * The item is cast without a check, so anything other than a CategoryUIModel throws
     * ClassCastException here.
     */
    public static void click(@NonNull ArchiveAdapterCallback callback, Object item) {
        callback.click((CategoryUIModel) item);
    }
}
