/*
 * Loads the broadcasting list when its view attaches and hands the result to the view. On attach,
 * it reads the cached remote configuration from Paper, asks OtherInteractor for the list at the
 * URL found there, and subscribes with a LoadSubscriber. That subscriber calls bindViews on the
 * view once for each emission.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber;

import io.paperdb.Paper;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.datalayer.api.model.Broadcasting;
import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.models.RemoteConfigModel;

public class BroadcastingPresenter extends BasePresenter<BroadcastingView> {

    private OtherInteractor otherInteractor;

    @Inject
    public BroadcastingPresenter(OtherInteractor otherInteractor) {
        this.otherInteractor = otherInteractor;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Reads the "REMOTE_CONFIG" entry from Paper's default book. If nothing is stored, a
        // freshly constructed RemoteConfigModel is used instead.
        RemoteConfigModel remoteConfigModel = Paper.book().read("REMOTE_CONFIG", new RemoteConfigModel());
        // The URL is taken from the vestifm.url part of the config, and subscribeUI ties the
        // request to this presenter's view.
        subscribeUI(otherInteractor.getBroadcasting(remoteConfigModel.vestifm.url.getVgtrkArticles()), new BroadcastingLoadSubscriber());
    }

    /**
     * Static, so it keeps no reference to the presenter. It reaches the view through view() from
     * LoadSubscriber.
     */
    private static class BroadcastingLoadSubscriber extends LoadSubscriber<BroadcastingView, List<Broadcasting>> {

        @Override
        public void onNext(List<Broadcasting> broadcastings) {
            super.onNext(broadcastings);
            // The parent onNext runs first, so the base class handles the emission before the list
            // is bound to the view.
            view().bindViews(broadcastings);
        }
    }
}
