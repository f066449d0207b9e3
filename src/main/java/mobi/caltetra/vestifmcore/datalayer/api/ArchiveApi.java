/*
 * Retrofit interface for an audio archive service, returning RxJava Observables for brands of an
 * app, audio items of a brand, and audio search within an app's channels, all paged by offset and
 * limit.
 */
package mobi.caltetra.vestifmcore.datalayer.api;

import mobi.caltetra.vestifmcore.datalayer.api.response.BrandsResponse;
import mobi.caltetra.vestifmcore.datalayer.api.response.NewsResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ArchiveApi {

    String URL_API = "https://api.audio-archive.example/api/v1/";
    int MAX_LIMIT = 9999;


    /**
     * The fixed query keeps only in-season brands, sorted alphabetically.
     */
    @GET("brands/channels/{appId}?inSeason=true&sort=alpha")
    Observable<BrandsResponse> getBrands(@Path("appId") int appId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("audios/brands/{id}")
    Observable<NewsResponse> getNewsById(@Path("id") int id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * With encoded = true the search string is sent as given, so the caller must percent-encode
     * it.
     */
    @GET("audios/channels/{appId}")
    Observable<NewsResponse> searchNews(@Path("appId") int appId,  @Query(value = "search", encoded = true) String json, @Query("offset") int offset, @Query("limit") int limit);


}
