/*
 * Shows a list of podcasts for one category, for a search string or for a saved set, and lets the
 * user play, download, delete and share them. open() packs the arguments, onCreate() reads them
 * into the injected cache and the mode flags, and onCreateView() wires the list, the play bar and
 * the click listener to the presenter before asking it to start. The presenter then calls back
 * through the PodcastView methods, which keep the adapter and the local items list in the same
 * order. Downloads may stop for a storage permission request; the pending model is kept in
 * modelToDownload until the permission result arrives.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;
import com.github.norvorio.presentationlayer.utils.UIUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.domainlayer.Const;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;
import mobi.caltetra.vestifmcore.presentationlayer.player.PlayPanelControls;
import mobi.caltetra.vestifmcore.presentationlayer.utils.ViewUtils;

import rx.Observable;

public class PodcastScreenFragment
        extends BaseFragment<PodcastPresenter>
        implements PodcastView {

    public static final String ID = "ID";
    public static final String IS_SAVED = "IS_SAVED";
    public static final String SEARCH = "SEARCH";
    /**
     * Builds a fragment for a category id; SEARCH is left unset, so onCreate() sees a null search
     * string and turns search mode off.
     */
    public static PodcastScreenFragment open(int id, boolean is_saved) {
        PodcastScreenFragment screenFragment = new PodcastScreenFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ID, id);
        arguments.putBoolean(IS_SAVED, is_saved);
        screenFragment.setArguments(arguments);
        return screenFragment;
    }

    /**
     * Builds a fragment for a search; ID and IS_SAVED are left unset, so onCreate() reads the
     * Bundle defaults 0 and false.
     */
    public static PodcastScreenFragment open(String search) {
        PodcastScreenFragment screenFragment = new PodcastScreenFragment();
        Bundle arguments = new Bundle();
        arguments.putString(SEARCH, search);
        screenFragment.setArguments(arguments);
        return screenFragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.category_empty_view)
    View emptyView;
    @BindView(R.id.empty_text_view)
    AppCompatTextView emptyTextView;
    @BindView(R.id.play_bar)
    View playPanelControlsView;

    @Inject
    PodcastAdapter adapter;
    @Inject
    PodcastCache cache;
    @Inject
    SchedulersProvider schedulersProvider;
    @Inject
    PodcastPlayerInteractor playerInteractor;
    private PlayPanelControls playPanelControls;
    private int tryCount = 0;
    /**
     * Mirrors the adapter's rows in the same order, so an index found here is also the adapter
     * position used by updateSearchResult() and click().
     */
    private List<PodcastUIModel> items = new LinkedList<>();
    private boolean searchMode = false;
    private boolean isSaved = false;

    /**
     * Download waiting on the permission result; set by needDownload() and read by
     * onRequestPermissionsResult().
     */
    private PodcastUIModel modelToDownload;

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.layout_podcastscreen_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the injected cache below, so injection must already have run when this method is
        // reached.
        int id = getArguments().getInt(ID);
        String searchString = getArguments().getString(SEARCH);
        searchMode = searchString != null;
        isSaved = getArguments().getBoolean(IS_SAVED);
        cache.setCategoryId(id);
        cache.setSearchString(searchString);
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        getToolbar().setTitle(mobi.caltetra.vestifmcore.R.string.bbar_archive);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),  LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Skipped when isSaved is set: neither init() nor the progress row is started. In search
        // mode only the progress row is shown, and results arrive later through showSearchResult()
        // and showSearchEnded().
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnClick(new MyPodcastListener(getPresenter()));
        playPanelControls = new PlayPanelControls(
                playPanelControlsView, getActivity(), playerInteractor, schedulersProvider
        );
        if (!isSaved) {
            if (!searchMode) {
                getPresenter().init();
            } else {
                showProgress();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the play bar before the base class tears the view down.
        playPanelControls.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public Observable<Integer> getPaginationControl() {
        // Pairs the nth scroll event with n-1 from the range, so the stream emits 0, 1, 2, ...
        // whatever the scroll observable itself emits; the lambda drops the scroll value.
        return Observable.zip(
                ViewUtils.getScrollObservable(recyclerView, Const.LIMIT, 0),
                Observable.range(0, Integer.MAX_VALUE),
                (itemCount, page) -> page
        );
    }

    @Override
    public void updateAdapter() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Refreshes only the rows on screen: with first 3 and last 7 the range starts at 3 and
        // covers 7 - 3 + 1 = 5 rows.
        adapter.notifyItemRangeChanged(firstVisibleItemPosition, lastVisibleItemPosition - firstVisibleItemPosition + 1);
    }

    @Override
    public void playNext() {
        getPresenter().nextAudio();
        updateAdapter();
    }

    @Override
    public void showChooseStorageDialog(final PodcastUIModel uiModel) {
        new MaterialDialog.Builder(getActivity())
                .title(mobi.caltetra.vestifmcore.R.string.podcast_choose_dialog_title)
                .positiveText(mobi.caltetra.vestifmcore.R.string.podcast_choose_dialog_external)
                .negativeText(mobi.caltetra.vestifmcore.R.string.podcast_choose_dialog_internal)
                .neutralText(android.R.string.cancel)
                .onPositive((dialog, which) -> getPresenter().forceDownload(uiModel, true))
                .onNegative((dialog, which) -> getPresenter().forceDownload(uiModel, false))
                .onNeutral((dialog, which) -> dialog.dismiss())
                .cancelable(false)
                .build().show();
    }

    @Override
    public void showSearchResult(PodcastUIModel result) {
        UIUtils.changeVisibility(emptyView, false);
        items.add(result);
        adapter.addItem(result);
    }

    @Override
    public void updateSearchResult(PodcastUIModel result) {
        // Finds the row through the model's equals(); a result that was never added gets -1 and is
        // ignored.
        int index = items.indexOf(result);
        if (index != -1) {
            items.set(index, result);
            adapter.setItem(index, result);
        }
    }

    @Override
    public void showSearchEnded() {
        UIUtils.changeVisibility(emptyView, false);
        hideProgress();
        // Progress is hidden first, then the presenter is told how many rows the adapter ended up
        // with.
        getPresenter().onSearchEnded(adapter.getItemCount());
    }

    @Override
    public void showEmptyDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(mobi.caltetra.vestifmcore.R.string.empty_title)
                .content(mobi.caltetra.vestifmcore.R.string.empty_content)
                .positiveText(mobi.caltetra.vestifmcore.R.string.agree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Agreeing leaves the screen through the activity's back handling.
                        getActivity().onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void onCompleted() {
        hideProgress();
    }

    @Override
    public void showEmptyView() {
        emptyTextView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSearchResultView() {
        emptyTextView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        adapter.showProgress();
    }

    @Override
    public void hideProgress() {
        adapter.hideProgress();
    }

    @Override
    public void bind(List<PodcastUIModel> items) {
        // Every call counts, empty or not, until the dialog has been shown, so the dialog fires
        // once, when the third or later bind brings an empty list.
        if (tryCount != -1) tryCount++;
        if (tryCount != -1 || items.size() > 0) {
            adapter.setItems(items);
            // Keeps a reference to the caller's list, which click() hands back to the presenter.
            this.items = items;
            // after the third empty result, stop waiting and show the empty dialog
            if (tryCount >= 3 && items.size() == 0) {
                tryCount = -1;
                hideProgress();
                showEmptyDialog();
            }
        }
    }

    @Override
    public void daggerInject() {
        FragmentActivityComponent component = getComponent(FragmentActivityComponent.class);
        DaggerPodcastScreenComponent.builder()
                .fragmentActivityComponent(component)
                .build()
                .inject(this);
    }

    /**
     * Turns adapter row events into presenter calls, using the presenter given at construction.
     */
    private class MyPodcastListener implements PodcastAdapter.PodcastListener {

        private PodcastPresenter presenter;

        public MyPodcastListener(PodcastPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void needDownload(PodcastUIModel model) {
            // Stored before the check, so it is still there when the permission result comes back;
            // cleared at once if permission is already held.
            modelToDownload = model;
            if (requestReadExternalStoragePermission()) {
                modelToDownload = null;
                presenter.download(model);
            }
        }

        @Override
        public void needDelete(PodcastUIModel model) {
            presenter.delete(model);
        }

        @Override
        public void needShare(PodcastUIModel model) {
            presenter.share(model);
        }

        @Override
        public void click(@NonNull PodcastUIModel podcast) {
            // Sends the row's position in items together with the whole list.
            presenter.clickToAudio(items.indexOf(podcast), items);
        }
    }

    /**
     * Returns true only when both the read and the write storage permission are held. Otherwise it
     * asks for both under request code 1 and returns false, and the download continues in
     * onRequestPermissionsResult().
     */
    public boolean requestReadExternalStoragePermission() {
        boolean retVal = true;
        if ((ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            retVal = false;
        }
        return retVal;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, which Android can deliver when the request is
                // interrupted, starts no download.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPresenter().download(modelToDownload);
                }
            }
        }
    }
}
