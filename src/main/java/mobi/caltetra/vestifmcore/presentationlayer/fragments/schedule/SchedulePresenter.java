/*
 * Each time a ScheduleView attaches, loads the schedule from OtherInteractor as a list of per-day
 * lists and hands each emitted value to the view's bindItems.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.presentationlayer.models.ScheduleUI;

public class SchedulePresenter extends BasePresenter<ScheduleView> {

    private OtherInteractor otherInteractor;

    @Inject
    public SchedulePresenter(OtherInteractor otherInteractor) {
        this.otherInteractor = otherInteractor;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Runs on every attach, so a view that attaches again triggers a new subscription to the
        // schedule stream.
        subscribeUI(otherInteractor.getSchedule(), new ScheduleViewListLoadSubscriber());
    }

    /**
     * The class is static, so it keeps no reference to the presenter and reaches the view only
     * through view().
     */
    private static class ScheduleViewListLoadSubscriber extends
            LoadSubscriber<ScheduleView, List<List<ScheduleUI>>> {
        @Override
        public void onNext(List<List<ScheduleUI>> item) {
            // The base onNext runs before the day lists are passed to bindItems.
            super.onNext(item);
            view().bindItems(item);
        }
    }
}
