/*
 * Stores a set of weekdays as bit flags in one int and converts that mask to short day names and
 * Calendar constants. DAYS_SERIALIZEBLE and DAYS_CODE are index-aligned, so position i names and
 * encodes the same day. set, get and daysToString all work on the single day field, and equals and
 * hashCode compare only that mask.
 */
package mobi.caltetra.vestifmcore.domainlayer.models;

import android.support.v4.util.SparseArrayCompat;

import java.io.Serializable;
import java.util.Calendar;

public class Days implements Serializable {
    public static final String[] DAYS_SERIALIZEBLE = {
            "mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    public static final int MONDAY = 1;
    public static final int TUESDAY = 1 << 1;
    public static final int WEDNESDAY = 1 << 2;
    public static final int THURSDAY = 1 << 3;
    public static final int FRIDAY = 1 << 4;
    public static final int SATURDAY = 1 << 5;
    /**
     * SUNDAY uses bit 7 (value 128), not bit 6, so a mask holding all seven days is 191 (63 + 128)
     * rather than 127.
     */
    public static final int SUNDAY = 1 << 7;
    public static final int[] DAYS_CODE = {
            MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
    };
    /**
     * Keyed by a single flag value, so a combined mask such as MONDAY|FRIDAY has no entry.
     */
    public static final SparseArrayCompat<Integer> DAYS_ANTI_CODE = new SparseArrayCompat<>(7);

    static {
        DAYS_ANTI_CODE.put(MONDAY, Calendar.MONDAY);
        DAYS_ANTI_CODE.put(TUESDAY, Calendar.TUESDAY);
        DAYS_ANTI_CODE.put(WEDNESDAY, Calendar.WEDNESDAY);
        DAYS_ANTI_CODE.put(THURSDAY, Calendar.THURSDAY);
        DAYS_ANTI_CODE.put(FRIDAY, Calendar.FRIDAY);
        DAYS_ANTI_CODE.put(SATURDAY, Calendar.SATURDAY);
        DAYS_ANTI_CODE.put(SUNDAY, Calendar.SUNDAY);

    }

    private int day;

    public Days(int days) {
        day = days;
    }

    public Days() {
        day = 0;
    }

    public void set(int byMarker, boolean set) {
        if (set) {
            day |= byMarker;
        } else {
            // Clearing checks the bit first because XOR would turn an absent bit on rather than
            // leave it off.
            if ((day & byMarker) != 0) {
                day ^= byMarker;
            }
        }
    }

    public int getDay() {
        return day;
    }

    public boolean get(int byMarker) {
        return (day & byMarker) != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return (o instanceof Days) && day == ((Days) o).day;

    }

    @Override
    public String toString() {
        return daysToString();
    }

    /**
     * Walks the days from Monday to Sunday, appending each set day's name and a comma, then drops
     * the trailing comma; mask 17 (MONDAY|FRIDAY) gives "mon,fri" and 0 gives an empty string.
     */
    public String daysToString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < DAYS_SERIALIZEBLE.length; i++) {
            if (get(DAYS_CODE[i])) {
                builder.append(DAYS_SERIALIZEBLE[i]).append(",");
            }
        }
        if (builder.length() != 0)
            builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    @Override
    public int hashCode() {
        return day;
    }
}
