/*
 * Holds one stored alarm (hour, minute, an enabled flag and a Days value), with equality over all
 * four fields and a hash taken from the minute-of-day id.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.alarm;

import mobi.caltetra.vestifmcore.domainlayer.models.Days;

public class AlarmDBModel {

    public int hour;
    public int menute;

    public boolean enabled;
    public Days days;

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (this == o) {
            result = true;
        }
        else if (o instanceof AlarmDBModel) {
            AlarmDBModel that = (AlarmDBModel) o;
            result = this.hour == that.hour && this.menute == that.menute && this.enabled == that.enabled &&
                    (this.days != null ? this.days.equals(that.days) : that.days == null);
        }

        return  result;
    }

    @Override
    public int hashCode() {
        return getId();
    }

    /**
     * This is the minute of the day, used as the stored key. For example, 7:30 gives 7*60+30 =
     * 450.
     */
    public int getId(){
        return hour*60+menute;
    }
}
