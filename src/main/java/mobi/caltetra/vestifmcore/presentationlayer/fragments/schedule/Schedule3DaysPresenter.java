/*
 * Loads the schedule on each view attach and hands it to the WeekScheduleView. onViewAttached
 * subscribes to the interactor's list of per-day program lists, and the subscriber passes each
 * emitted value to view().bind.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;

public class Schedule3DaysPresenter extends BasePresenter<WeekScheduleView> {

    private OtherInteractor otherInteractor;

    @Inject
    public Schedule3DaysPresenter(OtherInteractor otherInteractor) {
        this.otherInteractor = otherInteractor;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        subscribeUI(otherInteractor.getScheduleUpToNextWeekDays(), new WeekScheduleSubscriber());
    }

    /**
     * Static, so it holds no reference to the presenter and reaches the screen only through
     * view(). It calls super.onNext first so that the base subscriber's handling runs before
     * binding.
     */
    private static class WeekScheduleSubscriber extends ViewSubscriber<WeekScheduleView, List<List<Program>>> {

        @Override
        public void onNext(List<List<Program>> weekProgram) {
            super.onNext(weekProgram);
            view().bind(weekProgram);
        }
    }

}
