/*
 * Shows the archive of program categories in a list with three radio tabs, a search dialog in the
 * toolbar and a player bar. daggerInject fills the adapter, player interactor and schedulers.
 * onCreateView then wires the list and the tab and pull-to-refresh listeners to the presenter, and
 * starts the first load. The presenter answers through the ArchiveView methods: bind fills the
 * adapter and may forward to a podcast screen named in the arguments, setIsSaved sets the flag
 * passed on item clicks, and getPaginationControl supplies page numbers from scrolling. The player
 * bar made in onCreateView is released in onDestroyView.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;
import com.github.norvorio.presentationlayer.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.Const;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast.PodcastScreenFragment;
import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;
import mobi.caltetra.vestifmcore.presentationlayer.player.PlayPanelControls;
import mobi.caltetra.vestifmcore.presentationlayer.utils.ViewUtils;

import rx.Observable;

public class ArchiveScreenFragment extends BaseFragment<ArchivePresenter> implements ArchiveView {

    @Inject
    ArchiveAdapter adapter;
    @Inject
    PodcastPlayerInteractor playerInteractor;
    @Inject
    SchedulersProvider schedulersProvider;

    @BindView(R.id.play_bar)
    View playPanelControlsView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.category_empty_view)
    View emptyView;

    /**
     * Kept on the fragment instance rather than the view, so a recreated view, for example after
     * returning from the back stack, does not trigger a second initial load.
     */
    private boolean loaded;
    private PlayPanelControls playPanelControls;

    /**
     * Set by the presenter via setIsSaved and read at click time by MyArchiveAdapterCallback,
     * which passes it on to the podcast screen.
     */
    private boolean isSaved = false;

    public static ArchiveScreenFragment open() {

        return new ArchiveScreenFragment();
    }

    /**
     * Stores a category id under "id". Once the list arrives, bind opens that category's podcast
     * screen; an id of -1 is ignored there.
     */
    public static ArchiveScreenFragment open(int id) {
        ArchiveScreenFragment fragment = new ArchiveScreenFragment();
        Bundle b = new Bundle();
        b.putInt("id", id);
        fragment.setArguments(b);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.layout_archive_screen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        IToolbar toolbar = getToolbar();
        toolbar.setTitle(mobi.caltetra.vestifmcore.R.string.bbar_archive);
        toolbar.showIcon(mobi.caltetra.vestifmcore.R.drawable.ic_search_white_24dp, () -> searchAlertDialog());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The callback keeps the navigation resolver and presenter that are current when the view
        // is created.
        adapter.setOnClick(new MyArchiveAdapterCallback(getNavigation(), getPresenter()));
        recyclerView.setAdapter(adapter);

        configTabs(view);


        // A new play bar is built for each view, and onDestroyView must release it.
        playPanelControls = getPlayPanelControls();
        // The swipe spinner is turned off right after the load is requested, without waiting for
        // the load to finish.
        refreshLayout.setOnRefreshListener(() -> {
            getPresenter().loadArchive();
            refreshLayout.setRefreshing(false);
        });
        // Only the programs tab allows pull-to-refresh. The other two tabs disable it, clear any
        // progress row and recompute the empty view. The flags given to changeTabs are (false,
        // false) for programs, (true, false) for favourite and (false, true) for saved.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mobi.caltetra.vestifmcore.R.id.category_programs) {
                getPresenter().changeTabs(false, false);
                refreshLayout.setEnabled(true);
            } else if (checkedId == mobi.caltetra.vestifmcore.R.id.category_favourite) {
                getPresenter().changeTabs(true, false);
                refreshLayout.setEnabled(false);
                hideProgress();
            } else if (checkedId == mobi.caltetra.vestifmcore.R.id.category_saved) {
                getPresenter().changeTabs(false, true);
                refreshLayout.setEnabled(false);
                hideProgress();
            }
        });

        if (!loaded) {
            getPresenter().loadArchive();
            loaded = true;
        }

    }

    @NonNull
    PlayPanelControls getPlayPanelControls() {
        return new PlayPanelControls(playPanelControlsView,
                getActivity(), playerInteractor,
                schedulersProvider);
    }

    @Override
    public void showProgress() {
        adapter.showProgress();

    }

    @Override
    public void hideProgress() {
        adapter.hideProgress();

        // The empty view is shown only when the adapter reports zero items, counted after its
        // progress state has been cleared.
        if (adapter.getItemCount() != 0) {
            UIUtils.changeVisibility(emptyView, false);
        } else {
            UIUtils.changeVisibility(emptyView, true);
        }
    }

    @Override
    public void bind(List<CategoryUIModel> items) {
        adapter.setItems(items);
        // Fragments made by open() have no arguments, so this block is skipped for them. Clearing
        // the arguments after navigating stops later binds, such as a refresh or tab change, from
        // opening the same podcast screen again.
        if (getArguments() != null) {
            if (getArguments().containsKey("id") && getArguments().getInt("id") != -1) {
                getNavigation().showFragment(PodcastScreenFragment.open(getArguments().getInt("id"), false));
                getArguments().clear();
            }
        }

        UIUtils.changeVisibility(emptyView, items.isEmpty());
    }

    @Override
    public void setIsSaved(Boolean isSaved) {
        this.isSaved = isSaved;
    }

    @Override
    public Observable<Integer> getPaginationControl() {
        // Each scroll emission is paired with the next integer from range, and only that integer
        // is kept. So the first emission gives page 0, the second page 1 and the third page 2.
        return Observable.zip(ViewUtils.getScrollObservable(recyclerView, Const.LIMIT, 0)
                , Observable.range(0, Integer.MAX_VALUE), (itemCount, page) -> page);
    }

    @Override
    public void onDestroyView() {
        // The play bar is released before the base class tears the view down.
        playPanelControls.onDestroyView();

        super.onDestroyView();
    }

    @Override
    public void daggerInject() {
        // The hosting activity must provide FragmentActivityComponent. The component built from it
        // fills the @Inject fields of this fragment and of its base class.
        FragmentActivityComponent component = getComponent(FragmentActivityComponent.class);
        DaggerArchiveScreenComponent.builder()
                .fragmentActivityComponent(component)
                .build()
                .inject(this);
    }

    /**
     * This is an inner, non-static class, so click reads the fragment's isSaved at the moment of
     * the click, not when the callback was made.
     */
    private class MyArchiveAdapterCallback implements ArchiveAdapterCallback {
        private final NavigationResolver navigation;
        private final ArchivePresenter presenter;

        private MyArchiveAdapterCallback(NavigationResolver navigation, ArchivePresenter presenter) {
            this.navigation = navigation;
            this.presenter = presenter;
        }

        @Override
        public void changeFavorite(boolean newState, int categoryId) {
            // The argument order differs here: the presenter takes the category id first and then
            // the new state.
            presenter.changeFavorite(categoryId, newState);

        }

        @Override
        public void click(CategoryUIModel category) {
            navigation.showFragment(PodcastScreenFragment.open(category.getId(), isSaved));
        }
    }


    private void configTabs(View view) {
        // The saved tab is visible only when the brand_type resource equals brand_type_vestyfm.
        // Otherwise it is hidden with GONE, so it takes no space in the group.
        int currentBrandType = getContext().getResources().getInteger(mobi.caltetra.vestifmcore.R.integer.brand_type);
        int vestyfmBrandType = getContext().getResources().getInteger(mobi.caltetra.vestifmcore.R.integer.brand_type_vestyfm);

        if (vestyfmBrandType == currentBrandType) {
            view.findViewById(mobi.caltetra.vestifmcore.R.id.category_saved).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(mobi.caltetra.vestifmcore.R.id.category_saved).setVisibility(View.GONE);
        }
    }

    final void searchAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(mobi.caltetra.vestifmcore.R.string.search_dialog_title);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog supplies the container through setView.
        View view = inflater.inflate(mobi.caltetra.vestifmcore.R.layout.dialog_search, null);
        EditText editText = view.findViewById(mobi.caltetra.vestifmcore.R.id.search_edit_text);

        builder.setView(view);

        builder.setPositiveButton(mobi.caltetra.vestifmcore.R.string.search_dialog_title, (dialog, which) -> {
            String searchQuery = editText.getText().toString();
            // Queries of three or more characters open a podcast search screen; shorter ones just
            // close the dialog with no feedback. For example, "ab" does nothing and "abc"
            // navigates.
            if (!searchQuery.isEmpty() && searchQuery.length() > 2) {
                getNavigation().showFragment(PodcastScreenFragment.open(editText.getText().toString()));
            }
        });

        builder.setNegativeButton(mobi.caltetra.vestifmcore.R.string.search_cancel_button,
                (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }

}
