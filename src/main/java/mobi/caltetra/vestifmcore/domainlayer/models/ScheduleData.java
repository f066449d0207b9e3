package mobi.caltetra.vestifmcore.domainlayer.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of programs: a schedule response (JSON key data), or one day of it.
 */
public class ScheduleData {

    @SerializedName("data")
    private List<Program> data;

    public ScheduleData() {
    }

    public List<Program> getData() {
        return data;
    }

    public void setData(List<Program> data) {
        this.data = data;
    }
}
