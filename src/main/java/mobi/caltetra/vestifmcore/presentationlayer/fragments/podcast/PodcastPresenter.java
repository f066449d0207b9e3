/*
 * Drives the podcast list screen by wiring interactor streams into the view and forwarding user
 * actions to the player and loader. On attach it picks search mode or category mode from the
 * injected PodcastCache, which is only read here, and in both modes also follows play-state
 * changes. Each stream goes through subscribeUI with a small ViewSubscriber subclass that pushes
 * data or progress changes into view(). init starts category paging, where each page number from
 * the view's pagination control shows progress before the update request. Sharing builds a chooser
 * intent and starts it from the injected context.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import android.content.Context;
import android.content.Intent;

import com.github.norvorio.domainlayer.exceptions.InternetConnectionException;
import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

import rx.Observable;

public class PodcastPresenter extends BasePresenter<PodcastView> {

    /**
     * The first %d takes the category id and the second the episode id, as filled in by share.
     */
    private static final String SHARE_URL_FORMAT = "http://podcasts.example/brand/%d/episode/%d/";
    private final Context context;
    private final PodcastPlayerInteractor playerInteractor;
    private final NewsInteractor newsInteractor;
    private final AudioLoaderInteractor loaderInteractor;
    private final PodcastCache podcastCache;

    @Inject
    public PodcastPresenter(Context context, PodcastPlayerInteractor playerInteractor,
                            NewsInteractor newsInteractor, AudioLoaderInteractor loaderInteractor,
                            PodcastCache podcastCache) {
        this.context = context;
        this.playerInteractor = playerInteractor;
        this.newsInteractor = newsInteractor;
        this.loaderInteractor = loaderInteractor;
        this.podcastCache = podcastCache;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // A non-null search string selects search mode; null falls back to the category stream for
        // getCategoryId.
        String searchString = podcastCache.getSearchString();

        if (searchString != null) {
            Observable<Integer> pageControlObservable = view().getPaginationControl();
            // Search pages are driven by the same pagination control the view exposes, and the
            // loading flag arrives on a separate stream.
            subscribeUI(newsInteractor.search(searchString, pageControlObservable), new UpdateListSubscriber());
            subscribeUI(newsInteractor.searchLoadingStatus(), new LoadingStatusListSubscriber());
        } else {
            subscribeUI(newsInteractor.observePodcastUpdating(podcastCache.getCategoryId()), new UpdateListSubscriber());
        }

        // Play-state changes are followed in both modes.
        subscribeUI(playerInteractor.observePodcastChangePlayState(), new PlayStateSubscriber());
    }

    /**
     * index is a position within playlist; the adapter is refreshed right after the player
     * receives the list.
     */
    public void clickToAudio(final int index, List<PodcastUIModel> playlist) {
        playerInteractor.playPodcasts(playlist, index);
        view().updateAdapter();
    }

    public void nextAudio() {
        playerInteractor.playNext();
    }

    public void download(PodcastUIModel model) {
        // When checkSdCard returns true, the user chooses storage through a dialog; otherwise the
        // file is loaded with external set to false.
        if (loaderInteractor.checkSdCard()) {
            view().showChooseStorageDialog(model);
        } else {
            subscribeUI(loaderInteractor.load(model, false), new LoadViewSubscriber());
        }
    }

    /**
     * Skips the storage check and uses external exactly as passed.
     */
    public void forceDownload(PodcastUIModel model, boolean external) {
        subscribeUI(loaderInteractor.load(model, external), new LoadViewSubscriber());
    }

    public void share(PodcastUIModel model) {
        // Category 12 and episode 345 give a shared text ending in brand/12/episode/345/.
        int brandId = model.getCategoryId();
        int episodeId = model.getEpisodeId();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(Locale.getDefault(), SHARE_URL_FORMAT, brandId, episodeId));
        sendIntent.setType("text/plain");

        sendIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_dialog_label));
        // Starting an activity from a Context that may not be an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sendIntent);
    }

    public void init() {

        Observable<Integer> paginationControl = view().getPaginationControl();

        // Progress is shown for each page request, and hidden on each result, on completion, or on
        // the two error kinds handled below.
        Observable<Integer> pageRequests = paginationControl.doOnNext(page -> view().showProgress());

        subscribeUI(newsInteractor.updatePodcast(podcastCache.getCategoryId(), pageRequests), new ViewSubscriber<PodcastView, Void>() {
            @Override
            public void onNext(Void item) {
                super.onNext(item);
                view().hideProgress();
            }

            @Override
            public void onError(Throwable throwable) {
                // Both error kinds hide progress, and NoSuchElementException also shows the empty
                // dialog; any other error leaves progress visible and goes only to the base
                // handler.
                if (throwable instanceof InternetConnectionException) {
                    view().hideProgress();
                }
                if (throwable instanceof NoSuchElementException) {
                    view().hideProgress();
                    view().showEmptyDialog();
                }
                super.onError(throwable);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view().hideProgress();
            }
        });
    }

    public void delete(PodcastUIModel model) {
        if (loaderInteractor.checkCacheFileExist(model.getUrl(), model.getDownloadId())) {
            loaderInteractor.deleteFile(model.getUrl(), model.getDownloadId());
        }
    }

    public void onSearchEnded(int itemCount){
        // Zero items show both the empty dialog and the empty view; any other count shows the
        // result view.
        if (itemCount == 0){
            view().showEmptyDialog();
            view().showEmptyView();
        } else {
            view().showSearchResultView();
        }
    }

    /**
     * Binds a whole result list and then signals completion; onError also signals completion but
     * does not call super, so base error handling is skipped.
     */
    private static class ShowSearchResultSubscriber extends ViewSubscriber<PodcastView, List<PodcastUIModel>>{
        @Override
        public void onNext(List<PodcastUIModel> podcastUIModels) {
            super.onNext(podcastUIModels);
            view().bind(podcastUIModels);
            view().onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            view().onCompleted();
        }
    }

    /**
     * Forwards each single updated model to the view's search result.
     */
    public static class UpdateSearchResultSubscriber extends ViewSubscriber<PodcastView, PodcastUIModel>{
        @Override
        public void onNext(PodcastUIModel podcastUIModel) {
            super.onNext(podcastUIModel);
            view().updateSearchResult(podcastUIModel);
        }
    }


    /**
     * onNext binds each emitted list without calling super; completion runs the base handler
     * first, then the view's onCompleted.
     */
    private static class UpdateListSubscriber extends ViewSubscriber<PodcastView, List<PodcastUIModel>> {
        @Override
        public void onNext(List<PodcastUIModel> podcastUIModels) {
            view().bind(podcastUIModels);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            view().onCompleted();
        }
    }

    /**
     * Mirrors the search loading flag onto the progress indicator; its end ends the search on
     * the screen.
     */
    private static class LoadingStatusListSubscriber extends ViewSubscriber<PodcastView, Boolean> {
        @Override
        public void onNext(Boolean isLoading) {
            super.onNext(isLoading);
            // A false flag ends the search through showSearchEnded rather than hideProgress.
            if (isLoading){
                view().showProgress();
            } else {
                view().showSearchEnded();
            }
        }
    }

    private static class LoadViewSubscriber extends ViewSubscriber<PodcastView, Void> {
        @Override
        public void onError(Throwable t) {
            // A SecurityException shows its own message, and skipNextError is called before
            // super.onError, so the flag is already set when the base handler runs.
            if (t instanceof SecurityException) {
                getUiResolver().showMessage(R.string.podcast_show_security_error);
                skipNextError();
            }
            super.onError(t);

        }
    }
}
