/*
 * A mutable UI record of one alarm: days, hour, minute and an enabled flag, where only enabled can
 * change after construction.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import mobi.caltetra.vestifmcore.domainlayer.models.Days;

public class AudioAlarmUIModel {
    private Days days;
    private int hour;
    private int menute;
    private boolean enabled;

    public AudioAlarmUIModel(Days days, int hour, int menute, boolean enabled) {
        this.days = days;
        this.hour = hour;
        this.menute = menute;
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Days getDays() {
        return days;
    }

    public int getHour() {
        return hour;
    }

    public int getMenute() {
        return menute;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Equality covers all four fields, enabled included, so toggling an alarm makes it unequal to
     * its earlier self; a null days field matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioAlarmUIModel)) return false;

        AudioAlarmUIModel that = (AudioAlarmUIModel) o;

        if (hour != that.hour) return false;
        if (menute != that.menute) return false;
        if (enabled != that.enabled) return false;
        return !(days != null ? !days.equals(that.days) : that.days != null);

    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields as equals, so changing enabled while the object is in
        // a hash set, or is a map key, breaks lookup.
        int result = days != null ? days.hashCode() : 0;
        result = 31 * result + hour;
        result = 31 * result + menute;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AudioAlarmUIModel{" +
                "days=" + days +
                ", hour=" + hour +
                ", menute=" + menute +
                ", enabled=" + enabled +
                '}';
    }
}
