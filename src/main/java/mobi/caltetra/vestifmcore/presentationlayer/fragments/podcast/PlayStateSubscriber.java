/*
 * Refreshes the podcast list on each new player state: the base subscriber handles the
 * PodcastPlayerInfo first, then the attached PodcastView updates its adapter.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import mobi.caltetra.vestifmcore.domainlayer.models.PodcastPlayerInfo;

public class PlayStateSubscriber extends ViewSubscriber<PodcastView, PodcastPlayerInfo> {
    @Override
    public void onNext(PodcastPlayerInfo podcastPlayerInfo) {
        super.onNext(podcastPlayerInfo);
        view().updateAdapter();
    }
}
