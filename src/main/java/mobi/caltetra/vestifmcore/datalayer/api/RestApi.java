/*
 * Retrofit contract for the radio backend, returning RxJava Observables. Most methods take a full
 * @Url, so the caller builds each endpoint; the rest use a relative path or an absolute address.
 * It covers news, per-station schedules, banners and polls, broadcast lists, a video link and
 * token upload.
 */
package mobi.caltetra.vestifmcore.datalayer.api;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Map;

import mobi.caltetra.vestifmcore.datalayer.api.response.ArticleResponse;
import mobi.caltetra.vestifmcore.datalayer.api.response.Schedule;
import mobi.caltetra.vestifmcore.datalayer.api.response.VotesResponse;
import mobi.caltetra.vestifmcore.domainlayer.models.Banner;
import mobi.caltetra.vestifmcore.domainlayer.models.PollQuestion;
import mobi.caltetra.vestifmcore.domainlayer.models.ScheduleData;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface RestApi {

    String URL_BASE = "http://app.radio-portal.example/";
    String URL_API = URL_BASE + "api/";


    /**
     * Appends channels and limit query parameters to the caller's full URL.
     */
    @GET
    Observable<ArticleResponse> getNews(@Url String url, @Query("channels") int appId, @Query("limit") int maxLimit);

    @GET
    Observable<ScheduleData> getVestyfmSchedule(@Url String url);

    @GET
    Observable<ScheduleData> getVestyfmThisWeekSchedule(@Url String url);

    @GET
    Observable<ScheduleData> getVestyfmNextWeekSchedule(@Url String url);

    /**
     * An absolute address, so the base URL is ignored; the body deserializes straight into a list.
     */
    @GET("https://news-station.example/tvp")
    Observable<List<Schedule>>  getScheduleList();

    /**
     * An untyped map result; the caller must interpret the keys and value types itself.
     */
    @GET
    Observable<Map<String, Object>> getBroadcastingList(@Url String url);

    /**
     * A relative path resolved against the Retrofit base URL; the string goes out as the token
     * query parameter.
     */
    @GET("token_vesti")
    Observable<VotesResponse> sendToken(@Query("type") int type, @Query("token") String json);

    /**
     * from and depth are added as query parameters on top of the caller's URL.
     */
    @GET
    Observable<ScheduleData> getVestyfmScheduleBackDays(@Url String url, @Query("from") String from, @Query("depth") int depth);


    @GET
    Observable<ScheduleData> getCurrentProgram(@Url String url);


    /**
     * Returns a raw Gson map rather than a model class.
     */
    @GET
    Observable<LinkedTreeMap> getVideoLink(@Url String url);


    // -----------------Banners-----------------

    @GET
    Observable<List<Banner>> getVestifmBanners(@Url String url);

    @GET
    Observable<List<Banner>> getCultradioBanners(@Url String url);

    @GET
    Observable<List<Banner>> getRadiorusBanners(@Url String url);

    @GET
    Observable<ScheduleData> getCultradioSchedule(@Url String url);

    @GET
    Observable<ScheduleData> getRadiorusSchedule(@Url String url);

    // Вопрос
    @GET
    Observable<PollQuestion> getVestifmQuestion(@Url String url);

    /**
     * A POST with no body; id and count travel as query parameters, and the Void response carries
     * nothing.
     */
    @POST
    Observable<Void> sendVestifmAnswer(@Url String url, @Query("id") int id, @Query("count") int count);

    @GET
    Observable<PollQuestion> getCultradioQuestion(@Url String url);

    @POST
    Observable<Void> sendCultradioAnswer(@Url String url, @Query("id") int id, @Query("count") int count);

    @GET
    Observable<PollQuestion> getRadiorusQuestion(@Url String url);

    @POST
    Observable<Void> sendRadiorusAnswer(@Url String url, @Query("id") int id, @Query("count") int count);

}
