/*
 * Loads link sections for the links screen and hands them to the view. When the view attaches, the
 * presenter subscribes to links followed by rubrics and forwards each emitted list to bindLinks.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.links;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.models.Section;

import rx.Observable;

public class LinksPresenter extends BasePresenter<LinksView> {

    private final OtherInteractor interactor;

    @Inject
    public LinksPresenter(OtherInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached() {
        // concat subscribes to getRubrics only after getLinks completes, so the view gets the
        // links list first and the rubrics list second, as two separate bindLinks calls.
        subscribeUI(Observable.concat(
                interactor.getLinks(),
                interactor.getRubrics()
        ), new LinksSubscriber());
    }

    private static class LinksSubscriber extends ViewSubscriber<LinksView, List<Section>> {

        @Override
        public void onNext(List<Section> links) {
            view().bindLinks(links);
        }
    }
}
