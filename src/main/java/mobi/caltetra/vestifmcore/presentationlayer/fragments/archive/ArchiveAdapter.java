/*
 * Shows category rows in a RecyclerView and can append one loading row after them. The hasProgress
 * flag is the only extra state. While it is set, getItemCount reports one row more than the base
 * list holds, getItemViewType marks that last position as the progress type, and binding skips it.
 * Item rows come from the base adapter, using the group layout and a holder wired to the click
 * callback.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.norvorio.di.PerScreen;
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;

@PerScreen
public class ArchiveAdapter extends MySimpleBaseAdapter<CategoryUIModel, ArchiveVH> {

    private static final int VIEW_ITEM = 0;
    private static final int VIEW_PROGRESS_BAR = 1;
    private boolean hasProgress = false;

    @Inject
    public ArchiveAdapter() {
    }

    @Override
    protected ArchiveVH getHolder(View view) {
        // The cast expects the listener to have been set through setOnClick, which accepts only an
        // ArchiveAdapterCallback.
        return new ArchiveVH(view, (ArchiveAdapterCallback) onClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.archive_group_item;
    }

    @Override
    protected DiffUtil.Callback getDiffCallback(List<CategoryUIModel> oldItems, List<CategoryUIModel> newItems) {
        return null;
    }

    @Override
    public ArchiveVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ArchiveVH vh;
        if (viewType == VIEW_ITEM) {
            vh = super.onCreateViewHolder(parent, viewType);
        } else {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.item_news_progress, parent, false);
            // The progress row is never bound, so its holder gets no callback.
            vh = new ArchiveVH(itemView, null);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ArchiveVH holder, int position, List<Object> payloads) {
        if (isPositionItem(position)) super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasProgress ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionItem(position) ? VIEW_ITEM : VIEW_PROGRESS_BAR;
    }

    private boolean isPositionItem(int position) {
        // With three items and a progress row the count is four, so position 3 is the only one
        // that is not an item.
        return !hasProgress || position != getItemCount() - 1;
    }

    public void showProgress() {
        if (!hasProgress) {
            // This is read before the flag changes, so it is the old count, which is the index the
            // new row takes: with five items it is 5.
            int position  = getItemCount();
            hasProgress = true;
            notifyItemInserted(position);
        }
    }

    public void hideProgress() {
        if (hasProgress) {
            hasProgress = false;
            // Once the flag is cleared the count drops back to the item count, which is the index
            // the progress row held.
            notifyItemRemoved(getItemCount());
        }
    }


    public void setOnClick(ArchiveAdapterCallback onClick) {
        super.setOnClick(onClick);
    }

}
