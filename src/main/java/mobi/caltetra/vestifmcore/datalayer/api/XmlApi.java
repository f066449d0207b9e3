/*
 * Fetches the currently playing program from a fixed absolute XML address as an Observable.
 */
package mobi.caltetra.vestifmcore.datalayer.api;

import mobi.caltetra.vestifmcore.datalayer.api.response.CultradioPlayingProgram;

import retrofit2.http.GET;

import rx.Observable;

public interface XmlApi {

    @GET("http://www.music-station.example/cur_playing.xml")
    Observable<CultradioPlayingProgram> getCultradioCurrentProgram();
}
