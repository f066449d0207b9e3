/*
 * Loads one day of the programme schedule for the attached view and hands the program list back to
 * it. On attach, the presenter asks the view whether to load at all, then subscribes through
 * subscribeUI to either today's schedule or one a given number of days ahead. The nested
 * subscriber calls its base onNext first and then passes each delivered list to bindItems on its
 * own view.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.domainlayer.interactors.OtherInteractor;
import mobi.caltetra.vestifmcore.domainlayer.models.Program;

public class SingleDaySchedulePresenter extends BasePresenter<SingleDayScheduleView> {

    private OtherInteractor otherInteractor;

    @Inject
    public SingleDaySchedulePresenter(OtherInteractor otherInteractor) {
        this.otherInteractor = otherInteractor;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        boolean loadData = view().loadDataEnabled();
        if (loadData) {
            int daysForward = view().getDaysForward();
            // An offset of 0 selects getScheduleToday; any other value, e.g. 2, goes to
            // getScheduleForwardDay(2), so negative values are passed on too.
            if(daysForward != 0)
                subscribeUI(otherInteractor.getScheduleForwardDay(daysForward),
                        new SingleDayScheduleViewListLoadSubscriber());
            else
                subscribeUI(otherInteractor.getScheduleToday(), new SingleDayScheduleViewListLoadSubscriber());
        }
    }


    private static class SingleDayScheduleViewListLoadSubscriber extends LoadSubscriber<SingleDayScheduleView, List<Program>> {

        @Override
        public void onNext(List<Program> item) {
            super.onNext(item);
            view().bindItems(item);
        }
    }
}
