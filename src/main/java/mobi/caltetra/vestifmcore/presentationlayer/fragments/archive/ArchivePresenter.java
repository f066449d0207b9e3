/*
 * Connects the archive screen to the news interactor. On attach and on every tab change it
 * resubscribes to category updates, binding either all categories or, for the saved tab, only
 * those with saved podcasts. loadArchive drives pagination from the view's control stream, and
 * each call switches off the stream that the previous call started.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractorImpl;
import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;
import rx.Observable;

public class ArchivePresenter extends BasePresenter<ArchiveView> {


    private NewsInteractor newsInteractor;

    /**
     * Switch of the most recent pagination stream, replaced on each loadArchive call.
     */
    private DisableObservableSwitch currentLoadSwitch;

    /**
     * Receives the list of the tab shown. A tab change ends it, so a late list of the previous
     * tab cannot replace the new one.
     */
    private UpdateListSubscriber listSubscriber;


    @Inject
    public ArchivePresenter(NewsInteractor newsInteractor) {

        this.newsInteractor = newsInteractor;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        observeCategories();
    }

    public void loadArchive() {
        // Stop the previous pagination stream before starting a new one
        if (currentLoadSwitch != null) {
            currentLoadSwitch.setEnabled(false);
        }
        currentLoadSwitch = new DisableObservableSwitch();
        // The lambda captures this local, so each stream keeps reading its own switch after the
        // field points to a newer one.
        DisableObservableSwitch localSwitch = this.currentLoadSwitch;
        // takeWhile checks the switch only when the control emits, so a disabled stream ends on
        // its next page request.
        Observable<Integer> paginationControl = view().getPaginationControl().takeWhile(__ -> localSwitch.isEnabled());
        subscribeUI(newsInteractor.updateCategory(paginationControl), new LoadSubscriber());
    }

    public void changeFavorite(int id, boolean state) {
        newsInteractor.changeFavorite(id, state);
    }


    public void changeTabs(boolean isFavorite, boolean isSave) {
        // The parameters are set before observeCategories runs, so the fresh subscription starts
        // after the change.
        newsInteractor.setArchiveParams(isFavorite, isSave);
        observeCategories();
    }

    private void observeCategories() {
        // Ending the old subscriber first leaves only one list subscription bound to the view.
        if (listSubscriber != null) {
            listSubscriber.unsubscribe();
        }
        listSubscriber = new UpdateListSubscriber();
        subscribeUI(newsInteractor.observeCategoryUpdating(), listSubscriber);
    }

    /**
     * One-way stop flag shared between loadArchive and the lambda of one pagination stream,
     * starting enabled. AtomicBoolean makes its updates visible across threads.
     */
    static class DisableObservableSwitch {
        private AtomicBoolean enabled = new AtomicBoolean(true);

        public DisableObservableSwitch() {
        }

        public boolean isEnabled() {
            return enabled.get();
        }

        public void setEnabled(boolean enabled) {
            this.enabled.set(enabled);
        }
    }


    private static class UpdateListSubscriber extends ViewSubscriber<ArchiveView, NewsInteractorImpl.Combined> {
        @Override
        public void onNext(NewsInteractorImpl.Combined combined) {
            view().setIsSaved(combined.isSaved);
            if (combined.isSaved) {
                view().bind(getSavedBrands(combined.categoryUIModelsList, combined.podcastUIModelList));
            } else {
                view().bind(combined.categoryUIModelsList);
            }

        }

        // Keeps only the categories that have at least one saved podcast
        private List<CategoryUIModel> getSavedBrands(List<CategoryUIModel> categoryUIModelsList, List<PodcastUIModel> podcastUIModelList) {
            List<CategoryUIModel> categoryList = new ArrayList<>();

            // Category order is kept, and the break adds each category at most once: ids 1, 2, 3
            // with podcast category ids 3, 2, 3 give 2, 3.
            for (CategoryUIModel category : categoryUIModelsList) {
                for (PodcastUIModel podcast : podcastUIModelList) {
                    if (category.getId() == podcast.getCategoryId()) {
                        categoryList.add(category);
                        break;
                    }
                }
            }
            return categoryList;
        }
    }
}
