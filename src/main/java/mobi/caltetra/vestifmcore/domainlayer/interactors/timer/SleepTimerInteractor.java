package mobi.caltetra.vestifmcore.domainlayer.interactors.timer;

import mobi.caltetra.vestifmcore.domainlayer.models.SleepTimerState;

import rx.Observable;

/**
 * Sleep timer: counts down the set time and signals when it runs out.
 */
public interface SleepTimerInteractor {

    Observable<Boolean> getOnTimerTimeout();

    Observable<SleepTimerState> getTimerStateUpdates();

    void setTime(int hours, int minutes);

    void testSetTime(int seconds);

    void start();

    void stop();

    boolean isRunning();
}
