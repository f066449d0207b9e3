/*
 * Holds a sleep timer duration as hours, minutes and seconds, built either from the three parts or
 * from a total count of seconds. Equality compares all three fields.
 */
package mobi.caltetra.vestifmcore.domainlayer.models;

public class SleepTimerState {
    private int hours;
    private int minutes;
    private int seconds;

    public SleepTimerState() {
    }

    /**
     * Stores the parts as given, without normalizing, so (0, 0, 90) is not equal to (0, 1, 30).
     */
    public SleepTimerState(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /**
     * Splits a total into parts: 3725 gives seconds 5, minutes 2 (62 % 60) and hours 1; hours are
     * not capped at 24.
     */
    public SleepTimerState(int seconds) {
        this.seconds = seconds % 60;
        int rest = seconds / 60;
        this.minutes = rest % 60;
        rest = rest / 60;
        this.hours = rest;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SleepTimerState that = (SleepTimerState) o;

        return hours == that.hours && minutes == that.minutes && seconds == that.seconds;

    }

    @Override
    public int hashCode() {
        int result = hours;
        result = 31 * result + minutes;
        result = 31 * result + seconds;
        return result;
    }
}
