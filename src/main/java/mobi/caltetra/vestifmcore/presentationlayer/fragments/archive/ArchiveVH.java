/*
 * Holds one row of the archive list, shows a category's title and favourite star, and reports star
 * taps to the optional ArchiveAdapterCallback.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseVH;

import java.util.Set;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;

public class ArchiveVH extends BaseVH<CategoryUIModel> {

    @Nullable
    @BindView(R.id.archive_favorite_star)
    CheckBox star;
    @Nullable
    @BindView(R.id.archive_item_title)
    TextView titleView;

    @Nullable
    private final ArchiveAdapterCallback onClick;


    public ArchiveVH(View view,
                     @Nullable ArchiveAdapterCallback onClick) {
        super(view);
        this.onClick = onClick;
    }

    /**
     * The star is set up only when the title view is also present, so a row layout without a title
     * leaves its star untouched. pos and payloads are not used.
     */
    @Override
    public void bind(CategoryUIModel item, int pos, Set<String> payloads) {
        if (titleView != null) {
            titleView.setText(item.getTitle());

            if (star != null) {
                star.setChecked(item.isFavorite());

                // The listener is replaced on every bind, so a recycled holder reports the item it
                // currently shows. It asks for the opposite of the model's state, whatever the box
                // displays: isFavorite false sends changeFavorite(true, id).
                star.setOnClickListener(v -> {
                    if (onClick != null) {
                        onClick.changeFavorite(!item.isFavorite(), item.getId());
                    }
                });

            }
        }

    }
}
