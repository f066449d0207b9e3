/*
 * Drives the timer screen from a sleep timer interactor. On attach it subscribes the view to the
 * timer state and timeout streams, and picks the mode from whether the timer is running. User
 * actions start or stop the timer and flip the view between picking a time and showing the
 * countdown.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.domainlayer.interactors.timer.SleepTimerInteractor;

public class TimerSettingPresenter extends BasePresenter<TimerSettingView> {

    private SleepTimerInteractor sleepTimerInteractor;

    @Inject
    public TimerSettingPresenter(SleepTimerInteractor sleepTimerInteractor){
        this.sleepTimerInteractor = sleepTimerInteractor;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        subscribeUI(sleepTimerInteractor.getTimerStateUpdates()
                .map(timerState -> new TimerStateUIModel(timerState)), new TimerTimeViewSubscriber());

        subscribeUI(sleepTimerInteractor.getOnTimerTimeout(), new TimerFinishedViewSubscriber());

        view().setTimerSettingMode(!sleepTimerInteractor.isRunning());
    }

    public void startTimer(int hours, int minutes){
        // A zero duration is ignored entirely: startTimer(0, 0) leaves both timer and view
        // untouched, while startTimer(0, 1) sets one minute, starts the timer and switches to the
        // countdown.
        if (hours >= 1 || minutes >= 1){
            sleepTimerInteractor.setTime(hours, minutes);
            sleepTimerInteractor.start();
            view().setTimerSettingMode(false);
        }
    }

    public void stopTimer(){
        sleepTimerInteractor.stop();
        view().setTimerSettingMode(true);
    }

    private static class TimerTimeViewSubscriber extends ViewSubscriber<TimerSettingView, TimerStateUIModel>{
        @Override
        public void onNext(TimerStateUIModel timerStateUIModel) {
            super.onNext(timerStateUIModel);
            view().bind(timerStateUIModel);
        }
    }

    private static class TimerFinishedViewSubscriber extends ViewSubscriber<TimerSettingView, Boolean>{
        @Override
        public void onNext(Boolean timeout) {
            super.onNext(timeout);
            // The emitted flag is passed through as the mode, so true returns the view to the
            // picker and false keeps the countdown.
            view().setTimerSettingMode(timeout);
        }
    }
}
