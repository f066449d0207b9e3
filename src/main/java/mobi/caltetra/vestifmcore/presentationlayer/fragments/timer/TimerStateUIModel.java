/*
 * Holds hours, minutes and seconds fixed at construction, so showing a later tick needs a new
 * model built from a newer state.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import mobi.caltetra.vestifmcore.domainlayer.models.SleepTimerState;

/**
 * The remaining sleep-timer time as the screen shows it, copied from one SleepTimerState.
 */
public class TimerStateUIModel {
    private final int hours;
    private final int minutes;
    private final int seconds;

    /**
     * A null state throws NullPointerException on the first read.
     */
    public TimerStateUIModel(SleepTimerState state) {
        this.hours = state.getHours();
        this.minutes = state.getMinutes();
        this.seconds = state.getSeconds();
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }
}
