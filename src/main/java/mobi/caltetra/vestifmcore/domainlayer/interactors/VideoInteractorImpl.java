/*
 * Turns the raw Gson map returned by VideoDP into an HLS stream address by walking data, playlist,
 * the first medialist entry, sources, m3u8 and auto. Before any request, Utils.chechApiVersion is
 * checked with the event bus, and a false result returns an empty observable instead. The fetch
 * runs on the io scheduler.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import mobi.caltetra.vestifmcore.domainlayer.providers.VideoDP;
import mobi.caltetra.vestifmcore.utils.Utils;

import net.jokubasdargis.rxbus.Bus;

import rx.Observable;

public class VideoInteractorImpl implements VideoInteractor {
    private SchedulersProvider provider;
    private VideoDP videoRepo;
    private Bus bus;

    public VideoInteractorImpl(SchedulersProvider provider, VideoDP videoRepo, Bus bus) {
        this.provider = provider;
        this.videoRepo = videoRepo;
        this.bus = bus;
    }

    @Override
    public Observable<String> getVideoLink(String url) {
        // When the check fails, nothing is emitted and the observable simply completes, so
        // subscribers get neither a link nor an error.
        if (!Utils.chechApiVersion(bus)) return Observable.empty();
        // Each step is an unchecked cast. A key missing before the last step gives a null that
        // fails with a NullPointerException in the next step, a wrong type throws
        // ClassCastException, and an empty medialist throws IndexOutOfBoundsException. All of
        // these reach subscribers through onError.
        return videoRepo.getRawVideoLink(url)
                .map(vestiLivesLinkedMap -> (LinkedTreeMap) vestiLivesLinkedMap.get("data"))
                .map(dataLinkedMap -> (LinkedTreeMap) dataLinkedMap.get("playlist"))
                .map(playlistLinkedMap -> (ArrayList) playlistLinkedMap.get("medialist"))
                .map(medialistList -> (LinkedTreeMap) medialistList.get(0))
                .map(mediaitem -> mediaitem.get("sources"))
                .map(sources -> (LinkedTreeMap) sources)
                .map(sources -> (LinkedTreeMap) sources.get("m3u8"))
                .map(m3u8 -> (String) m3u8.get("auto"))
                .subscribeOn(provider.io());
    }
}
