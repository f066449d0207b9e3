/*
 * Shows the cities that carry the broadcast as a horizontally scrolling row of columns.
 * Dependencies are injected through a core screen component built from the activity's
 * FragmentActivityComponent. When the presenter delivers the list, showBroadcastCity cuts it into
 * groups sized to the scroll view's height. It adds one ListView per group to a horizontal
 * LinearLayout, which becomes the scroll view's content.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.core.DaggerCoreScreenComponent;

public class BroadcastingScreenFragment extends BaseFragment<BroadcastingPresenter> implements BroadcastingView {

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView hsv;

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.layout_broadcastingscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        // Relies on the toolbar having been injected already; a null toolbar would throw here.
        getToolbar().setTitle(mobi.caltetra.vestifmcore.R.string.bbar_cities);
        hsv.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void daggerInject() {
        // The activity must expose a FragmentActivityComponent for getComponent to find; it is
        // passed to the core screen component, which performs the injection.
        FragmentActivityComponent fragmentActivityComponent = getComponent(FragmentActivityComponent.class);
        DaggerCoreScreenComponent.builder()
                .fragmentActivityComponent(fragmentActivityComponent)
                .build()
                .inject(this);
    }


    /**
     * Factory method for navigation code; it takes no arguments, so the new fragment has no
     * arguments bundle.
     */
    public static BroadcastingScreenFragment open() {
        return new BroadcastingScreenFragment();
    }

    @Override
    public void bindViews(List<Broadcasting> broadcastings) {
        showBroadcastCity(broadcastings);
    }

    // Splits the items into columns that fit the scroll view height, one ListView per column
    private void showBroadcastCity(List<Broadcasting> broadcastings) {
        FragmentActivity activity = getActivity();
        // The activity may be gone by the time the data arrives; in that case nothing is built.
        if (activity != null) {
            LinearLayout ll = new LinearLayout(activity);
            ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ll.setOrientation(LinearLayout.HORIZONTAL);


            // Usable column height is the scroll view height minus one default margin. It is read
            // at bind time, so it reflects the current layout.
            int paddingTopBottom = hsv.getHeight() - (int) getResources().getDimension(mobi.caltetra.vestifmcore.R.dimen.default_margin);
            int paddingLeftRight = hsv.getWidth() - (int) getResources().getDimension(mobi.caltetra.vestifmcore.R.dimen.default_margin);

            int heightItem = (int) getResources().getDimension(mobi.caltetra.vestifmcore.R.dimen.broadcast_item_height);
            // Integer division gives the number of items per column. Example: height 1000 px,
            // margin 40 px and item height 80 px give 960 / 80 = 12 per column, so 30 items become
            // columns of 12, 12 and 6. If the result is 0 or less, for example before layout when
            // the height is 0, no group ever reaches that size, so every item lands in one column.
            int countItem = paddingTopBottom / heightItem;

            ArrayList<Broadcasting> itemBroadcastList = new ArrayList<>();

            if (broadcastings != null) {
                for (Broadcasting item : broadcastings) {
                    itemBroadcastList.add(item);

                    if (itemBroadcastList.size() == countItem) {
                        ListView listView = getListView(itemBroadcastList, hsv);
                        ll.addView(listView);
                        // A new list is started instead of clearing the old one, because the
                        // finished ListView's adapter keeps a reference to the old list.
                        itemBroadcastList = new ArrayList<>();
                    }
                }

                // Flushes the last, partly filled group so that items beyond the last full column
                // are still shown.
                if (itemBroadcastList.size() != 0) {
                    ll.addView(getListView(itemBroadcastList, hsv));
                }

                // HorizontalScrollView holds at most one direct child, so it must be empty when
                // this runs. A null list adds nothing at all.
                hsv.addView(ll);
            }
        }
    }

    private ListView getListView(ArrayList<Broadcasting> itemBroadcastList, HorizontalScrollView hsv) {
        ListView listView;
        FragmentActivity activity = getActivity();
        listView = new ListView(activity);
        BroadcastAdapter broadcastAdapter = new BroadcastAdapter(itemBroadcastList, activity);
        listView.setAdapter(broadcastAdapter);
        listView.setDivider(ContextCompat.getDrawable(activity, android.R.color.transparent));
        int parentWidth = hsv.getWidth();
        // Each column is 85% of the scroll view width, for example 918 px out of 1080 px, so part
        // of the next column stays in view as a cue to scroll.
        listView.setLayoutParams(new ViewGroup.LayoutParams((int) (parentWidth * 0.85f), ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setVerticalScrollBarEnabled(false);
        return listView;
    }
}
