/*
 * Compares old and new podcast lists for DiffUtil. Items count as the same row when equals holds.
 * Their contents match only if the base comparison passes and the loaded flag is unchanged.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import com.github.norvorio.presentationlayer.fragments.core.BaseDiffCallback;

import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

public class PodcastDiffCallback extends BaseDiffCallback<PodcastUIModel> {

    public PodcastDiffCallback(List<PodcastUIModel> oldList, List<PodcastUIModel> newList) {
        super(oldList, newList);
    }

    @Override
    protected boolean areItemsTheSame(PodcastUIModel oldItem, PodcastUIModel newItem) {
        return oldItem.equals(newItem);
    }

    protected boolean areContentsTheSame(PodcastUIModel oldItem, PodcastUIModel newItem) {
        boolean result = super.areContentsTheSame(oldItem, newItem);
        // A change in the loaded flag alone marks the row as changed: old loaded=false and new
        // loaded=true gives false even when the base check returned true.
        result &= newItem.isLoaded() == oldItem.isLoaded();
        return result;
    }

}
