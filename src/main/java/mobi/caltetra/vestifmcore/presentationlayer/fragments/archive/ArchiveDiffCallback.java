/*
 * Compares old and new category lists for DiffUtil. Rows count as the same item when their ids
 * match, and a change payload is built from their URLs.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import com.github.norvorio.presentationlayer.fragments.core.BaseDiffCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;

public class ArchiveDiffCallback extends BaseDiffCallback<CategoryUIModel> {


    public ArchiveDiffCallback(List<CategoryUIModel> oldList, List<CategoryUIModel> newList) {
        super(oldList, newList);
    }

    @Override
    protected boolean areItemsTheSame(CategoryUIModel oldItem, CategoryUIModel newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    protected Set<String> getChangePayload(CategoryUIModel newItem, CategoryUIModel oldItem) {
        String oldUrl = oldItem.getUrl();
        String newUrl = newItem.getUrl();
        Set<String> payload = null;

        // Gives the set {"url"} only when both URLs are non-null and equal; if either is null or
        // they differ, the payload is null.
        if (oldUrl != null && newUrl != null && oldUrl.equals(newUrl)) {
            payload = new HashSet<>();
            payload.add("url");
        }

        return payload;
    }
}
