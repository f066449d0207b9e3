/*
 * Declares the news and podcast operations as RxJava 1 observables: category and podcast list
 * updates, favorite toggling, and search with its loading status. The update and search calls take
 * a retry observable of integers. Category updates are typed with the Combined type nested in
 * NewsInteractorImpl, which ties this interface to that implementation.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

import rx.Observable;

public interface NewsInteractor {

    void setArchiveParams(boolean useParams, boolean hasAudio);

    Observable<NewsInteractorImpl.Combined> observeCategoryUpdating();

    Observable<List<PodcastUIModel>> observePodcastUpdating(int categoryid);

    Observable<Void> updateCategory(Observable<Integer> retry);

    Observable<Void> updatePodcast(int categoryid, Observable<Integer> retry);

    void changeFavorite(int podcastId, boolean newState);

    Observable<Boolean> searchLoadingStatus();

    Observable<List<PodcastUIModel>> search(String search, Observable<Integer> retry);

    Observable<PodcastUIModel> observeCacheUpdateSearchResult(List<String> ids);
}
