/*
 * Shows podcast items in a RecyclerView list and can append one extra progress row at the end
 * while more data loads. Item rows come from the base adapter using the item_news layout. The
 * progress footer is inflated from item_news_progress and is never bound to data. hasProgress
 * drives the item count, view type and bind decisions together, so the footer always sits at the
 * last position. Item holders get the click listener, which must be a PodcastListener, and the
 * player interactor.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.norvorio.presentationlayer.fragments.core.ItemListener;
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

public class PodcastAdapter extends MySimpleBaseAdapter<PodcastUIModel, PodcastVH> {

    private static final int VIEW_ITEM = 0;
    private static final int VIEW_PROG = 1;

    /**
     * When true, getItemCount() reports one row more than the data list holds, and that last row
     * is the footer.
     */
    private boolean hasProgress = false;

    private final PodcastPlayerInteractor playerInteractor;
    private Context context;

    @Inject
    public PodcastAdapter(Context context, PodcastPlayerInteractor playerInteractor) {
        this.playerInteractor = playerInteractor;
        this.context = context;
    }

    @Override
    protected PodcastVH getHolder(View v) {
        // The base class's onClick listener is cast to PodcastListener here, so setting any other
        // ItemListener type makes holder creation throw ClassCastException.
        return new PodcastVH(context, v, ((PodcastListener) onClick), playerInteractor);
    }

    /**
     * Creates the list lazily on first add and redraws the whole list, not just the new row.
     */
    public void addItem(PodcastUIModel item){
        if(items == null) items = new ArrayList<>();
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored; for a list of 3, pos 3 or -1 does nothing.
     */
    public void setItem(int pos, PodcastUIModel item){
        if(pos >=0 && pos < items.size()){
            items.set(pos, item);
            notifyItemChanged(pos);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_news;
    }

    @Override
    protected DiffUtil.Callback getDiffCallback(List<PodcastUIModel> oldItems, List<PodcastUIModel> newItems) {
        return null;
    }

    @Override
    public PodcastVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final PodcastVH vh;

        if (viewType == VIEW_ITEM) {
            vh = super.onCreateViewHolder(parent, viewType);
        } else {
            //Inflating footer view
            final Context context = parent.getContext();
            final LayoutInflater layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.item_news_progress, parent, false);
            // The footer holder gets no listener and no player interactor, since it only shows
            // progress.
            vh = new PodcastVH(context, view, null, null);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(PodcastVH holder, int position, List<Object> payloads) {
        // The footer position is skipped so the base class never tries to bind an item index past
        // the end of the data list.
        if (isPositionItem(position)) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return hasProgress ? count + 1 : count;
    }

    public int getItemViewType(int position) {
        return (isPositionItem(position)) ? VIEW_ITEM : VIEW_PROG;
    }

    private boolean isPositionItem(int position) {
        // Only the final position is the footer, and only while hasProgress is set; with 5 items
        // and progress shown the count is 6, so position 5 returns false.
        return !(hasProgress && position == getItemCount() - 1);
    }

    public void showProgress() {
        if (!hasProgress) {
            // The count is read before setting the flag, so it equals the index the footer will
            // occupy; with 5 items, pos is 5.
            final int pos = getItemCount();
            hasProgress = true;
            notifyItemInserted(pos);
        }
    }

    public void hideProgress() {
        if (hasProgress) {
            // After clearing the flag, getItemCount() drops back to the data size, which is
            // exactly the index the footer held; with 5 items, row 5 is reported removed.
            hasProgress = false;
            notifyItemRemoved(getItemCount());
        }
    }

    /**
     * Adds delete, download and share actions on a podcast item to the base item callback.
     */
    public interface PodcastListener extends ItemListener<PodcastUIModel> {
        void needDelete(PodcastUIModel item);
        void needDownload(PodcastUIModel item);
        void needShare(PodcastUIModel item);
    }

}
