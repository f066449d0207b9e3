/*
 * Holds one schedule entry as three strings, start time, brand title and end time, set once in the
 * constructor and exposed only through getters.
 */
package mobi.caltetra.vestifmcore.presentationlayer.models;

public class ScheduleUI {

    private String airStart;
    private String brandTitle;
    private String airEnd;

    public ScheduleUI(String airStart, String brandTitle, String airEnd) {
        this.airStart = airStart;
        this.brandTitle = brandTitle;
        this.airEnd = airEnd;
    }

    public String getAirStart() {
        return airStart;
    }

    public String getBrandTitle() {
        return brandTitle;
    }

    public String getAirEnd() {
        return airEnd;
    }
}
