/*
 * Podcast and brand data contract covering paged listing and search, local files and downloads,
 * listened flags, saved playback positions, favorites and category refresh. Streamed results come
 * as rx Observables, while the listened, position, favorite and removal calls return directly.
 */
package mobi.caltetra.vestifmcore.domainlayer.providers;

import java.util.List;
import java.util.Set;

import mobi.caltetra.vestifmcore.datalayer.api.model.NewsItem;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.BrandItemDB;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;

import rx.Observable;

public interface NewsDp {

    Observable<List<NewsItem>> getPodcasts(int id, int page);

    Observable<List<PodcastUIModel>> observeCachedSearchResult(List<String> titles);

    /**
     * Page numbers are supplied as an Observable rather than a single int.
     */
    Observable<List<PodcastUIModel>> searchPodcasts(String query, Observable<Integer> page);

    Observable<List<PodcastUIModel>> findLocalFileForBrand();

    Observable<List<PodcastUIModel>> observePodcastsWithUrls(Set<String> urls);

    /**
     * Links a podcast to a download id, the same kind of id that removeLocalFile takes.
     */
    Observable<Void> saveAsDownloading(PodcastUIModel model, Long downloadId);

    Observable<List<PodcastUIModel>> observePodcastLoadingModels(int brand_id);

    void clearPodcastTime(String url);

    void saveAsListened(String streamUrl);

    boolean getListened(String streamUrl);

    void removeLocalFile(long downloadId);

    void changeFavorite(int brand_id, boolean newState);

    Observable<List<BrandItemDB>> observeCategoryUpdating();

    Observable<Void> updateCategoryRemote(Observable<Integer> pageControlObservable);

    void update();

    void savePodcastTime(String url, Integer position);

    Integer getPodcastTime(String url);
}
