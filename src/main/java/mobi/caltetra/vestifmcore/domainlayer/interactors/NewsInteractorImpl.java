/*
 * Turns data-provider streams for categories, podcasts and search into UI models, loading on the
 * io scheduler and merging on the computation scheduler. updatePodcast pages podcasts into the
 * shared subject field, and observePodcastUpdating combines that subject with stored database
 * models. The subject field is replaced on each updatePodcast call, so observePodcastUpdating must
 * be called after updatePodcast to follow that load. search accumulates result pages, looks up
 * stored copies by URL and reports progress through searchLoading. getCollect does the merging for
 * both and asks the audio loader whether each matched item's cached file exists.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mobi.caltetra.vestifmcore.datalayer.api.model.NewsItem;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.BrandItemDB;
import mobi.caltetra.vestifmcore.domainlayer.Const;
import mobi.caltetra.vestifmcore.domainlayer.PodcastComparator;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.presentationlayer.models.CategoryUIModel;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;
import mobi.caltetra.vestifmcore.utils.Utils;

import rx.Observable;
import rx.functions.Func3;
import rx.subjects.BehaviorSubject;
import rx.subjects.ReplaySubject;

public class NewsInteractorImpl implements NewsInteractor {

    private final NewsDp newsDp;
    private final SchedulersProvider provider;
    private final GlobalSubscriptionManager subscriptionManager;
    private final AudioLoaderInteractor loaderInteractor;

    public NewsInteractorImpl(NewsDp newsDp,
                              SchedulersProvider provider,
                              GlobalSubscriptionManager subscriptionManager,
                              AudioLoaderInteractor loaderInteractor) {
        this.newsDp = newsDp;
        this.provider = provider;
        this.subscriptionManager = subscriptionManager;
        this.loaderInteractor = loaderInteractor;
    }

    @Override
    public Observable<Void> updateCategory(Observable<Integer> status) {
        // The remote update, driven by each status emission, is subscribed on the io scheduler,
        // and what subscribeWithResult returns is this method's result.
        return subscriptionManager.subscribeWithResult(newsDp.updateCategoryRemote(status)
                .subscribeOn(provider.io()));
    }

    /**
     * Archive filters. onlyFavourite is read each time a category passes the filter, so a later
     * change applies to later emissions. onlySaved is captured once per observeCategoryUpdating
     * call.
     */
    private boolean onlyFavourite = false;
    private boolean onlySaved = false;

    @Override
    public void setArchiveParams(boolean onlyFavourite, boolean onlySaved) {
        this.onlyFavourite = onlyFavourite;
        this.onlySaved = onlySaved;
    }

    @Override
    public Observable<Combined> observeCategoryUpdating() {

        // from/toList re-emits each provider list as a new list built by toList rather than the
        // provider's own instance.
        Observable<List<PodcastUIModel>> localObs = newsDp.findLocalFileForBrand()
                .subscribeOn(provider.io())
                .observeOn(provider.computation())
                .flatMap(podcastUIModels -> Observable.from(podcastUIModels).toList());

        // With onlyFavourite false every category passes. For example, three categories with one
        // favourite give three models, or one model once the flag is set.
        Observable<List<CategoryUIModel>> remoteObs = newsDp.observeCategoryUpdating()
                .subscribeOn(provider.io())
                .observeOn(provider.computation())
                .flatMap(list ->
                        Observable.from(list)
                                .filter(item -> {
                                    if (!onlyFavourite) return true;
                                    return item.isFavorite();
                                })
                                .map(CategoryUIModel::convert)
                                .toList());

        // A snapshot of onlySaved at call time, so setArchiveParams called afterwards does not
        // change this stream.
        Observable<Boolean> onlySavedObs = Observable.just(onlySaved);

        // combineLatest emits nothing until both the local and the remote stream have emitted
        // once. onlySavedObs emits its single value at once and stays the latest value.
        return Observable.combineLatest(localObs, remoteObs, onlySavedObs, new CombinedFunc3());
    }

    @Override
    public void changeFavorite(int id, boolean favorite) {
        newsDp.changeFavorite(id, favorite);
    }

    /**
     * Starts as an empty list so getValue() is never null when the first page is merged. Each
     * updatePodcast starts a new one, as a completed subject takes no further values. It replays
     * its last list, so a subscriber that comes after the load has completed still gets it.
     */
    ReplaySubject<List<PodcastUIModel>> subject = emptyListSubject();

    /**
     * A replay size of 1 keeps only the latest merged list, which is the one getValue reads in
     * updatePodcast.
     */
    private static ReplaySubject<List<PodcastUIModel>> emptyListSubject() {
        ReplaySubject<List<PodcastUIModel>> subject = ReplaySubject.createWithSize(1);
        subject.onNext(Collections.emptyList());
        return subject;
    }

    @Override
    public Observable<Void> updatePodcast(int categoryId, Observable<Integer> status) {
        // Subscribers of an earlier observePodcastUpdating keep the old subject, because
        // observePodcastUpdating reads this field when it is called.
        subject = emptyListSubject();
        // Each status value is a page index, and concatMap fetches the pages one at a time in
        // order. takeUntil passes the first short page and then completes, so pages of
        // Const.LIMIT, Const.LIMIT and 5 items give three pages. The subject is completed on
        // completion or error. Only the terminal event reaches the caller, because each page maps
        // to an empty Observable.
        return status.observeOn(provider.io())
                .concatMap(index -> newsDp.getPodcasts(categoryId, index))
                .observeOn(provider.computation())
                // a page with fewer than 16 items is the last one
                .takeUntil(item -> item.size() < Const.LIMIT)
                .concatMap(news -> Observable.from(news)
                        .map(newsItem -> convert(newsItem, categoryId))
                        .toList())
                .doOnNext(models -> {
                    // Copies the previous list so the list already emitted is not changed, then
                    // appends the page and sorts. For example, 16 held items plus 5 new ones emit
                    // 21 sorted items.
                    List<PodcastUIModel> value = new ArrayList<>(subject.getValue());
                    value.addAll(models);
                    PodcastComparator.sort(value);
                    subject.onNext(value);
                })
                .doOnCompleted(() -> subject.onCompleted())
                .doOnTerminate(() -> subject.onCompleted())
                .doOnError(throwable -> subject.onCompleted())
                .concatMap(newsItems -> Observable.<Void>empty());
    }

    @NonNull
    private PodcastUIModel convert(NewsItem newsItem, int categoryId) {
        // newsItem.source is dereferenced, so an item without a source throws inside the stream
        // and ends updatePodcast with an error.
        return new PodcastUIModel(newsItem.title,
                newsItem.summary,
                Utils.convertDate(newsItem.pubDate),
                newsItem.source.mp3,
                categoryId,
                newsItem.episodeId);
    }

    @Override
    public Observable<List<PodcastUIModel>> observePodcastUpdating(int categoryId) {

        // The field is read at call time, so this follows the subject of the latest updatePodcast
        // started before this call.
        Observable<List<PodcastUIModel>> cached = subject.asObservable();

        // The second input to getCollect. Where a stored model equals a paged one, the stored copy
        // takes the paged one's place.
        Observable<List<PodcastUIModel>> dbObservable = newsDp.observePodcastLoadingModels(categoryId);

        // The subject always holds a value, so the first result waits only for the database.
        // switchMap drops a merge still in progress when newer inputs arrive. The stream ends
        // after the result made from the subject's last list, once the subject has completed.
        return Observable.combineLatest(cached, dbObservable, Arrays::asList)
                .subscribeOn(provider.io())
                .observeOn(provider.computation())
                .takeUntil(lists -> subject.hasCompleted() && lists.get(0) == subject.getValue())
                .switchMap(this::getCollect);
    }

    @Override
    public Observable<PodcastUIModel> observeCacheUpdateSearchResult(List<String> search) {
        // skip(1) drops the list current at subscription, and flatMap then emits later results one
        // item at a time.
        return observeCachedSearchResult(search)
                .skip(1)
                .flatMap(Observable::from);
    }

    public Observable<List<PodcastUIModel>> observeCachedSearchResult(List<String> search) {
        // Unlike the other streams here, these results are delivered on the main thread.
        return newsDp.observeCachedSearchResult(search)
                .subscribeOn(provider.io())
                .observeOn(provider.mainThread());
    }

    @Override
    public Observable<List<PodcastUIModel>> search(String query, Observable<Integer> status) {
        // Set when search() is called, before anyone subscribes. It is reset once the last page is
        // in and the results made from it have been handed on, or when the search fails.
        searchLoading.onNext(true);
        // Turns true when the provider's page stream completes. It starts false so the
        // combineLatest in the lookup can emit at once.
        BehaviorSubject<Boolean> lastPageIn = BehaviorSubject.create(false);
        // scan keeps one ArrayList across pages and returns it every time, so each emission is the
        // same growing list. Pages of 10 and 4 items emit it empty (the seed), then with 10 items,
        // then with 14.
        Observable<List<PodcastUIModel>> remoteObs = newsDp.searchPodcasts(query, status)
                .subscribeOn(provider.io())
                .observeOn(provider.computation())
                .scan(new ArrayList<PodcastUIModel>(), (results, page) -> {
                    results.addAll(page);
                    return results;
                })
                .map(results -> (List<PodcastUIModel>) results)
                .doOnCompleted(() -> lastPageIn.onNext(true))
                .doOnError(e -> searchLoading.onNext(false));

        // Each accumulated list is reduced to its set of URLs for the stored-copy lookup. Two
        // items with the same URL add one entry.
        Observable<Pair<List<PodcastUIModel>, Set<String>>> podcastWithUrlsObs = remoteObs
                .flatMap(results -> Observable.from(results)
                                .reduce(new HashSet<String>(), (urls, item) -> {
                                    urls.add(item.getUrl());
                                    return urls;
                                })
                                .map(urls -> new Pair<>(results, urls))
                );

        // switchMap abandons the lookup for the previous page set when a larger result arrives.
        // Once the last page is in, the lookup of the last page set ends the search right after
        // handing its first result on, so the screen binds those results before it hears the end.
        Observable<List<List<PodcastUIModel>>> combined = podcastWithUrlsObs
                .switchMap(pair -> newsDp.observePodcastsWithUrls(pair.second)
                        .map(list -> Arrays.asList(pair.first, list))
                        .publish(lookups -> lookups.mergeWith(Observable
                                .combineLatest(lookups, lastPageIn, (lists, in) -> in)
                                .takeFirst(in -> in)
                                .doOnNext(in -> searchLoading.onNext(false))
                                .flatMap(in -> Observable.<List<List<PodcastUIModel>>>empty())))
                );

        // Each remote/stored pair is merged, and a newer pair drops a merge still in progress.
        return combined.switchMap(this::getCollect);
    }

    /**
     * Merges the second list into the first: a matching item replaces the earlier one
     * and gets its cache state, other items are appended.
     */
    @NonNull
    @SuppressWarnings("all")
    final Observable<List<PodcastUIModel>> getCollect(List<List<PodcastUIModel>> lists) {
        // Matching uses PodcastUIModel.equals through indexOf, and the cache check uses the
        // earlier item's URL with the later item's download id. For example, remote [A, B] and
        // stored [B2], where B2 equals B, give [A, B2], and B2 is marked loaded when B's URL has a
        // cached file for B2's download id.
        return Observable
                .concat(Observable.from(lists.get(0)), Observable.from(lists.get(1)))
                .collect(ArrayList::new, (collection, model) -> {
                    int index = collection.indexOf(model);
                    if (index != -1) {

                        PodcastUIModel remoteModel = collection.get(index);
                        boolean cacheFileExist = loaderInteractor
                                .checkCacheFileExist(remoteModel.getUrl(), model.getDownloadId());

                        model.setLoaded(cacheFileExist);
                        collection.set(index, model);
                    } else {
                        collection.add(model);
                    }
                });
    }

    /**
     * Starts false. A BehaviorSubject replays its latest value, so a subscriber that joins
     * mid-search immediately sees true.
     */
    private final BehaviorSubject<Boolean> searchLoading = BehaviorSubject.create(false);

    @Override
    public Observable<Boolean> searchLoadingStatus() {
        // New subscribers get the current loading state first, then each change.
        return searchLoading;
    }

    @NonNull
    private Observable<List<PodcastUIModel>> updateWithCached(List<List<PodcastUIModel>> result) {
        // Index 0 holds remote models and index 1 holds stored ones. Each remote item is swapped
        // for an equal stored copy whose loaded flag is checked. Unlike getCollect, stored items
        // with no remote match are left out, so remote [A, B] with stored [B2, C] gives [A, B2].
        List<PodcastUIModel> remote = result.get(0);
        List<PodcastUIModel> db = result.get(1);
        return Observable.from(remote)
                .map(model -> {

                    PodcastUIModel modelToReturn;

                    int index = db.indexOf(model);
                    if (index != -1) {
                        PodcastUIModel podcastUIModel = db.get(index);
                        boolean cacheFileExist = loaderInteractor
                                .checkCacheFileExist(model.getUrl(), podcastUIModel.getDownloadId());

                        podcastUIModel.setLoaded(cacheFileExist);
                        modelToReturn = podcastUIModel;
                    } else {
                        modelToReturn = model;
                    }

                    return modelToReturn;
                }).toList();
    }

    /**
     * Builds a new Combined for every combineLatest emission, so earlier results are not mutated.
     */
    private static class CombinedFunc3 implements Func3<List<PodcastUIModel>, List<CategoryUIModel>, Boolean, Combined> {
        @Override
        public Combined call(List<PodcastUIModel> podcastUIModels, List<CategoryUIModel> categoryUIModels, Boolean onlySaved) {
            Combined combined = new Combined();
            combined.podcastUIModelList = podcastUIModels;
            combined.categoryUIModelsList = categoryUIModels;
            combined.isSaved = onlySaved;
            return combined;
        }
    }

    /**
     * Result holder for observeCategoryUpdating. isSaved carries the onlySaved snapshot taken when
     * that method was called.
     */
    public static class Combined {
        public List<PodcastUIModel> podcastUIModelList;
        public List<CategoryUIModel> categoryUIModelsList;
        public Boolean isSaved;
    }
}
