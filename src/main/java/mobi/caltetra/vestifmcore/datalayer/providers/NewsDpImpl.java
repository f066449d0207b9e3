/*
 * Keeps the podcast catalogue in sync between the remote archive API and the local StorIO SQLite
 * database, and answers the app's queries about brands, episodes, downloads and playback
 * positions. Brand pages are fetched one after another, filtered, and written into BrandItemDB
 * with a running order number, while observeCategoryUpdating streams that table back out sorted by
 * that number. PodcastDB holds episodes saved for download, and several observers convert its rows
 * to PodcastUIModel with different filters. PodcastTimeDB stores a resume position and a listened
 * flag per URL, read and written with blocking calls on the caller's thread. Calling update forces
 * every reactive query on BrandItemDB and PodcastDB to emit again.
 */
package mobi.caltetra.vestifmcore.datalayer.providers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArraySet;
import android.support.v4.util.Pair;

import com.github.norvorio.domainlayer.providers.DPUtils;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.pushtorefresh.storio.sqlite.Changes;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import mobi.caltetra.vestifmcore.R;
import mobi.caltetra.vestifmcore.datalayer.api.ArchiveApi;
import mobi.caltetra.vestifmcore.datalayer.api.model.BrandItem;
import mobi.caltetra.vestifmcore.datalayer.api.model.NewsItem;
import mobi.caltetra.vestifmcore.datalayer.api.response.BrandsResponse;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.BrandItemDB;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.MyPodcastTimeDbModelStorIOSQLitePutResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.PodcastDbModel;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.PodcastTimeDbModel;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.PodcastTimeDbModelStorIOSQLiteGetResolver;
import mobi.caltetra.vestifmcore.domainlayer.Const;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.presentationlayer.models.PodcastUIModel;
import mobi.caltetra.vestifmcore.utils.Utils;

import rx.Observable;

public class NewsDpImpl implements NewsDp {

    private static final int SEARCH_RESULT_LIMIT = 10;
    /**
     * Brand ids dropped from the catalogue only when the configured brand type equals the
     * cultradio type.
     */
    private static final List<Integer> CULTRADIO_IGNORED_IDS = Arrays.asList(57091);
    /**
     * Brand ids dropped only when the configured brand type equals the radiorus type.
     */
    private static final List<Integer> RADIORUS_IGNORED_IDS = Arrays.asList(
            59570, 57142, 57197, 57221,
            61538, 57225, 59053, 57163
    );

    private ArchiveApi archiveApi;
    private DPUtils dpUtils;
    private StorIOSQLite storIOSQLite;
    private final SchedulersProvider provider;

    /**
     * Read once from resources and sent with every brand-list and search request.
     */
    private int appId;
    /**
     * Compared against the two types below to choose which fixed ignore list applies; if it
     * matches neither, only the zero-episode rule filters brands.
     */
    private final int currentBrandType;
    private final int cultradioBrandType;
    private final int radiorusBrandType;

    /**
     * Reads all four resource integers here, so the Context is used only during construction and
     * is not kept.
     */
    public NewsDpImpl(Context context, ArchiveApi archiveApi, DPUtils dpUtils, StorIOSQLite storIOSQLite, SchedulersProvider provider) {
        this.archiveApi = archiveApi;
        this.dpUtils = dpUtils;
        this.storIOSQLite = storIOSQLite;
        this.provider = provider;
        appId = context.getResources().getInteger(R.integer.api_app_id);
        currentBrandType = context.getResources().getInteger(R.integer.brand_type);
        cultradioBrandType = context.getResources().getInteger(R.integer.brand_type_cultradio);
        radiorusBrandType = context.getResources().getInteger(R.integer.brand_type_radiorus);
    }

    @Override
    public Observable<Void> updateCategoryRemote(Observable<Integer> pageControlObservable) {
        // concatMap requests pages strictly in the order the page observable emits them, pairing
        // each response with its offset page * LIMIT. With a limit of 20, page 2 yields offset 40.
        // takeUntil runs on the unfiltered item count, so brands dropped later by the ignore rules
        // never end paging early. The returned stream emits no items; subscribers only see
        // completion or an error.
        return pageControlObservable.observeOn(provider.io())
                .concatMap(page -> archiveApi.getBrands(appId, page, Const.LIMIT).map(brandsResponse ->
                        new Pair<>(page * Const.LIMIT, brandsResponse)))
                .observeOn(provider.computation())
                // a short page means the last page has been reached
                .takeUntil(offsetResponse -> offsetResponse.second.items.size() < Const.LIMIT)
                .compose(dpUtils.handleError())
                .flatMap(this::saveBrandToDb)
                .flatMap(ignore -> Observable.empty());
    }

    /**
     * Filters rather than sorts: it keeps every brand that isItemIgnored rejects not, in their
     * original order, and returns a new list without touching the input.
     */
    private ArrayList<BrandItem> sortEmptyBrand(ArrayList<BrandItem> items) {
        ArrayList<BrandItem> exList = new ArrayList<>();

        for (BrandItem item : items) {
            if (!isItemIgnored(item)) {
                exList.add(item);
            }
        }

        return exList;
    }

    /**
     * A brand is dropped when it has no audio episodes, whatever the brand type, or when its id is
     * on the ignore list for the current brand type.
     */
    private boolean isItemIgnored(BrandItem item) {
        return item.countAudioEpisodes == 0 ||
                (currentBrandType == cultradioBrandType && isCultradioItemIgnored(item)) ||
                (currentBrandType == radiorusBrandType && isRadiorusItemIgnored(item));
    }

    private boolean isCultradioItemIgnored(BrandItem item) {
        return CULTRADIO_IGNORED_IDS.contains(item.id);
    }

    private boolean isRadiorusItemIgnored(BrandItem item) {
        return RADIORUS_IGNORED_IDS.contains(item.id);
    }

    @Override
    public Observable<List<BrandItemDB>> observeCategoryUpdating() {
        // The StorIO reactive query re-emits the whole sorted list each time BrandItemDB changes,
        // including after each page saved by saveBrandToDb and after update().
        return storIOSQLite.get()
                .listOfObjects(BrandItemDB.class)
                .withQuery(Query.builder()
                        .table("BrandItemDB")
                        .orderBy("orderNumber")
                        .build())
                .prepare()
                .asRxObservable();
    }

    @Override
    public Observable<List<PodcastUIModel>> observeCachedSearchResult(List<String> keyWords) {
        // Loads every PodcastDB row on each table change and keeps those whose title or summary
        // contains any keyword. An empty keyword list therefore always emits an empty list.
        return storIOSQLite.get()
                .listOfObjects(PodcastDbModel.class)
                .withQuery(Query.builder().table("PodcastDB").build())
                .prepare()
                .asRxObservable()
                .concatMap(podcastDbModels -> Observable.from(podcastDbModels)
                        .map(PodcastUIModel::convert)
                        .filter(podcastUIModel -> filterByKeywords(keyWords,
                                podcastUIModel.getTitle(), podcastUIModel.getSummary()))
                        .toList()
                );
    }

    @NonNull
    final Observable<List<BrandItem>> saveBrandToDb(Pair<Integer, BrandsResponse> offsetResponsePair) {
        return Observable.just(offsetResponsePair)
                .map(offsetBrandItemsPair -> {
                    ArrayList<BrandItem> brandModels = sortEmptyBrand(offsetBrandItemsPair.second.items);
                    ArrayList<BrandItemDB> brandItemDBs = new ArrayList<>(brandModels.size());
                    for (int i = 0; i < brandModels.size(); i++) {
                        // orderNumber is offset plus index among the page's kept brands, which
                        // gives a single running order across pages. observeCategoryUpdating
                        // sorts on this column.
                        brandItemDBs.add(new BrandItemDB(brandModels.get(i), offsetBrandItemsPair.first + i));
                    }
                    return brandItemDBs;
                })
                .flatMap(brandItemDBs -> storIOSQLite.put()
                        .objects(brandItemDBs)
                        .useTransaction(true)
                        .prepare()
                        .asRxObservable()
                        .map(ignore -> offsetResponsePair.second.items));
    }

    @Override
    public Observable<List<NewsItem>> getPodcasts(int brandId, int offset) {
        // Fetches one page at the given offset with no paging or caching; errors pass through the
        // shared handler.
        return archiveApi.getNewsById(brandId, offset, Const.LIMIT)
                .compose(dpUtils.handleError())
                .map(newsResponse -> newsResponse.items);
    }

    @Override
    public void changeFavorite(int brandId, boolean isFavorite) {
        // Writes the favourite flag without waiting. take(1) ends the subscription after the first
        // put result.
        storIOSQLite.put()
                .object(new BrandItemDB(brandId, isFavorite))
                .prepare()
                .asRxObservable()
                .take(1)
                .subscribe();
    }

    @Override
    public void update() {
        // Both tables are announced together, so every reactive query on BrandItemDB or PodcastDB
        // re-runs even though nothing was written.
        Set<String> tables = new ArraySet<>();
        tables.add("BrandItemDB");
        tables.add("PodcastDB");
        storIOSQLite.lowLevel().notifyAboutChanges(Changes.newInstance(tables));
    }

    @Override
    public Observable<Void> saveAsDownloading(PodcastUIModel model, Long downloadId) {
        // fromCallable delays building the row until subscription. The stream emits a single null
        // once the put succeeds, keeping Observable<Void> for callers.
        return Observable.fromCallable(() -> new PodcastDbModel(model.getTitle(), model.getSummary(),
                model.getPubDate(), model.getUrl(), downloadId, model.getCategoryId(), model.getEpisodeId()))
                .concatMap(o -> storIOSQLite.put().object(o).prepare().asRxObservable().take(1))
                .map(ignore -> null);
    }

    @Override
    public void removeLocalFile(long downloadId) {
        // Blocking delete of every PodcastDB row with this download id; a missing id deletes
        // nothing.
        storIOSQLite.delete().byQuery(DeleteQuery.builder().table("PodcastDB")
                .where("downloadId=?").whereArgs(downloadId).build()).prepare().executeAsBlocking();

    }

    @Override
    public Observable<List<PodcastUIModel>> findLocalFileForBrand() {
        // Covers every PodcastDB row, not one category, and keeps only models that report
        // isLoaded.
        return storIOSQLite.get()
                .listOfObjects(PodcastDbModel.class)
                .withQuery(Query.builder().table("PodcastDB").build())
                .prepare()
                .asRxObservable()
                .flatMap(podcastDbModels -> Observable.from(podcastDbModels)
                        .map(PodcastUIModel::convert)
                        .filter(PodcastUIModel::isLoaded)
                        .toList()
                );
    }

    @Override
    public Observable<List<PodcastUIModel>> searchPodcasts(String request, Observable<Integer> pageControlObservable) {
        // Pages like updateCategoryRemote, but each page is emitted as its own list rather than
        // stored, so a subscriber receives one list per requested page. The stack trace is printed
        // before dpUtils.handleError sees the error.
        return pageControlObservable.observeOn(provider.io())
                .concatMap(page -> archiveApi.searchNews(appId, request, page, Const.LIMIT))
                .observeOn(provider.computation())
                .takeUntil(newsResponse -> newsResponse.items.size() < Const.LIMIT)
                .doOnError(Throwable::printStackTrace)
                .compose(dpUtils.handleError())
                .flatMap(newsResponse -> Observable.from(newsResponse.items)
                        .map(this::toPodcastUIModel)
                        .toList());
    }

    @NonNull
    final PodcastUIModel toPodcastUIModel(NewsItem newsItem) {
        // The episode's mp3 source becomes the model URL, which is the value
        // observePodcastsWithUrls later matches against stored rows.
        return new PodcastUIModel(newsItem.title, newsItem.summary,
                Utils.convertDate(newsItem.pubDate), newsItem.source.mp3,
                newsItem.brandId, newsItem.episodeId);
    }

    @Override
    public Observable<List<PodcastUIModel>> observePodcastsWithUrls(Set<String> paths) {
        // Matches on the stored URL before conversion, so only rows whose URL is in the given set
        // are converted.
        return storIOSQLite.get()
                .listOfObjects(PodcastDbModel.class)
                .withQuery(Query.builder().table("PodcastDB").build())
                .prepare()
                .asRxObservable()
                .flatMap(podcastDbModels -> Observable.from(podcastDbModels)
                        .filter(podcastDbModel -> paths.contains(podcastDbModel.getUrl()))
                        .map(PodcastUIModel::convert)
                        .toList());
    }

    /**
     * Case-insensitive substring match that stops at the first keyword found in either field; null
     * title or summary is skipped. Keyword "News" matches title "evening news".
     */
    private boolean filterByKeywords(List<String> keyWords, String title, String summary) {
        for (String keyword : keyWords) {
            if ((summary != null && summary.toLowerCase().contains(keyword.toLowerCase())) ||
                    ((title != null && title.toLowerCase().contains(keyword.toLowerCase())))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<List<PodcastUIModel>> observePodcastLoadingModels(int categoryId) {
        // Only rows with this category id; re-emits whenever PodcastDB changes.
        return storIOSQLite.get()
                .listOfObjects(PodcastDbModel.class)
                .withQuery(Query.builder()
                        .table("PodcastDB")
                        .where("categoryId=?")
                        .whereArgs(categoryId)
                        .build())
                .prepare()
                .asRxObservable()
                .concatMap(podcastDbModels -> Observable.from(podcastDbModels)
                        .map(PodcastUIModel::convert)
                        .toList());
    }

    @Override
    public void savePodcastTime(String url, Integer time) {
        // Same lookup as getPodcastTimeModel, written inline.
        PodcastTimeDbModel podcastTimeDbModel = storIOSQLite.get()
                .object(PodcastTimeDbModel.class)
                .withQuery(Query.builder()
                        .table("PodcastTimeDB")
                        .where("url=?")
                        .whereArgs(url)
                        .build())
                .withGetResolver(new PodcastTimeDbModelStorIOSQLiteGetResolver())
                .prepare()
                .executeAsBlocking();

        // A URL seen for the first time gets a row that is not yet listened.
        if (podcastTimeDbModel == null) {
            podcastTimeDbModel = new PodcastTimeDbModel(url, time, false);
        }
        // Replaces only the time and keeps the stored listened flag, so saving a position never
        // clears a listened mark.
        storIOSQLite.put()
                .object(new PodcastTimeDbModel(podcastTimeDbModel.getUrl(), time, podcastTimeDbModel.isListened()))
                .withPutResolver(new MyPodcastTimeDbModelStorIOSQLitePutResolver())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public boolean getListened(String url) {
        PodcastTimeDbModel podcastTimeDbModel = getPodcastTimeModel(url);
        // A URL with no row counts as not listened.
        return podcastTimeDbModel == null ? false : podcastTimeDbModel.isListened();
    }

    @Override
    public Integer getPodcastTime(String url) {
        PodcastTimeDbModel podcastTimeDbModel = getPodcastTimeModel(url);
        // A URL with no row starts from position 0.
        return podcastTimeDbModel == null ? Integer.valueOf(0) : podcastTimeDbModel.getTime();
    }


    @Override
    public void clearPodcastTime(String url) {
        // Resets the position to 0 but keeps the listened flag, creating an unlistened row if none
        // exists.
        PodcastTimeDbModel podcastTimeDbModel = getPodcastTimeModel(url);

        if (podcastTimeDbModel == null) {
            podcastTimeDbModel = new PodcastTimeDbModel(url, 0, false);
        }
        storIOSQLite.put()
                .object(new PodcastTimeDbModel(podcastTimeDbModel.getUrl(), 0, podcastTimeDbModel.isListened()))
                .withPutResolver(new MyPodcastTimeDbModelStorIOSQLitePutResolver())
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void saveAsListened(String url) {
        // Marks the URL as listened while keeping any saved position; a new row starts at position
        // 0.
        PodcastTimeDbModel podcastTimeDbModel = getPodcastTimeModel(url);
        if (podcastTimeDbModel == null) {
            podcastTimeDbModel = new PodcastTimeDbModel(url, 0, true);
        }
        storIOSQLite.put()
                .object(new PodcastTimeDbModel(podcastTimeDbModel.getUrl(), podcastTimeDbModel.getTime(), true))
                .withPutResolver(new MyPodcastTimeDbModelStorIOSQLitePutResolver())
                .prepare()
                .executeAsBlocking();
    }

    /**
     * Blocking single-row read by URL; returns null when no row exists, which every caller above
     * treats as a default.
     */
    private PodcastTimeDbModel getPodcastTimeModel(String url) {
        return storIOSQLite.get()
                .object(PodcastTimeDbModel.class)
                .withQuery(Query.builder()
                        .table("PodcastTimeDB")
                        .where("url=?")
                        .whereArgs(url)
                        .build())
                .withGetResolver(new PodcastTimeDbModelStorIOSQLiteGetResolver())
                .prepare()
                .executeAsBlocking();
    }

}
