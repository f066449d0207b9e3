/*
 * Sleep timer that counts down secondsSet one second at a time, publishing the remaining seconds
 * through a BehaviorSubject and a single timeout signal through a PublishSubject. setTime or
 * testSetTime must run before start, since start reads secondsSet; start and stop both go through
 * cancelTimer, which also marks the timer as not running.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors.timer;

import java.util.concurrent.TimeUnit;

import mobi.caltetra.vestifmcore.domainlayer.models.SleepTimerState;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class SleepTimerInteractorImpl implements  SleepTimerInteractor {
    private Observable<Long> secondsObservable;
    private Subscription secondsSubscription;
    /**
     * A BehaviorSubject, so new subscribers immediately get the last set or remaining time.
     */
    private BehaviorSubject<SleepTimerState> currentState = BehaviorSubject.create();
    private PublishSubject<Boolean> timeoutState = PublishSubject.create();
    private int secondsSet;

    @Override
    public Observable<Boolean> getOnTimerTimeout() {
        return timeoutState;
    }

    @Override
    public Observable<SleepTimerState> getTimerStateUpdates() {
        return currentState;
    }

    @Override
    public void setTime(int hours, int minutes) {
        // Example: 1 hour 30 minutes gives (60 + 30) * 60 = 5400 seconds.
        this.secondsSet = (hours * 60 + minutes) * 60;
        currentState.onNext(new SleepTimerState(secondsSet));
    }

    @Override
    public void testSetTime(int seconds) {
        this.secondsSet = seconds;
        currentState.onNext(new SleepTimerState(secondsSet));
    }

    @Override
    public void start() {
        // Cancelling first means a second start restarts the countdown rather than running two.
        cancelTimer();
        secondsObservable = Observable.interval(1L, TimeUnit.SECONDS).take(secondsSet);
        // Emits the remaining seconds each tick, signals the timeout on completion; errors are ignored
        secondsSubscription = secondsObservable.subscribe(s -> {
            // interval emits 0, 1, 2…; with secondsSet 3 the remaining values are 2, 1, 0.
            currentState.onNext(new SleepTimerState((int) (secondsSet - s - 1L)));
        }, throwable -> {}, () -> {
            timeoutState.onNext(true);
            cancelTimer();
        });
        // With secondsSet 0 the completion ran before the subscription was stored: clear it too.
        if (secondsSubscription.isUnsubscribed()) cancelTimer();
    }

    @Override
    public void stop() {
        cancelTimer();
    }

    @Override
    public boolean isRunning() {
        // True only between start and completion or stop, because cancelTimer nulls the
        // subscription.
        return secondsSubscription != null;
    }

    private void cancelTimer() {
        if (secondsSubscription != null && !secondsSubscription.isUnsubscribed()) {
            secondsSubscription.unsubscribe();
        }
        secondsObservable = null;
        secondsSubscription = null;
    }
}
