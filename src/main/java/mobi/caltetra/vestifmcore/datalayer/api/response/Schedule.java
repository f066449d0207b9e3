/*
 * Holds one schedule entry: a brand title and air start and end times as raw strings. The
 * capitalised JSON keys BrandTitle, AirStart and AirEnd map onto the fields. The constructor also
 * builds entries directly, and with no setters the values stay fixed.
 */
package mobi.caltetra.vestifmcore.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class Schedule {

    @SerializedName("BrandTitle")
    private String brandTitle;

    @SerializedName("AirStart")
    private String airStart;

    @SerializedName("AirEnd")
    private String airEnd;


    public Schedule(String brandTitle, String airStart, String airEnd) {
        this.brandTitle = brandTitle;
        this.airStart = airStart;
        this.airEnd = airEnd;
    }

    public String getBrandTitle() {
        return brandTitle;
    }

    public String getAirStart() {
        return airStart;
    }

    public String getAirEnd() {
        return airEnd;
    }
}
