/*
 * Holds one schedule entry deserialized by Gson: a title, real start and end dates, and a brand
 * decoded through BrandItemGsonAdapter. Episode and picture data stay as untyped objects whose
 * nested maps and lists the getters read by hand. isExpanded is a plain mutable flag kept
 * alongside the parsed data.
 */
package mobi.caltetra.vestifmcore.domainlayer.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Date;

import mobi.caltetra.vestifmcore.datalayer.api.model.BrandItem;
import mobi.caltetra.vestifmcore.domainlayer.BrandItemGsonAdapter;

public class Program {
    private boolean isExpanded = false;
    private String title;
    @SerializedName("realDateStart")
    private Date start;
    @SerializedName("realDateEnd")
    private Date end;
    @SerializedName("brand")
    @JsonAdapter(BrandItemGsonAdapter.class)
    private BrandItem brandItem;
    /**
     * Typed as Object because the JSON shape varies; Gson then yields a LinkedTreeMap for an
     * object, an ArrayList for an array and a String for a string.
     */
    @SerializedName("episode")
    private Object episode;
    @SerializedName("pictures")
    private Object pictures;

    public Program() {
    }

    public Program(String title, Date start, Date end) {
        this.title = title;
        this.start = start;
        this.end = end;

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public BrandItem getBrandItem() {
        return brandItem;
    }

    public String getEpisode() {
        // Returns the "anons" entry only when episode was parsed as a JSON object; a string, a
        // null or any other shape gives null.
        if (!(episode instanceof String) && episode instanceof LinkedTreeMap) {
            return (String) ((LinkedTreeMap) episode).get("anons");
        } else {
            return null;
        }
    }

    public String getPicture() {
        String res = "";
        // Follows pictures[0].sizes[14].url. A non-list, an empty list, or any failed cast or
        // index along that path leaves the result as the empty string.
        if (!(pictures instanceof String)) {
            if (pictures instanceof ArrayList && ((ArrayList) pictures).size() > 0) {
                try {
                    res = (String) ((LinkedTreeMap) (((ArrayList) (((LinkedTreeMap) ((ArrayList) pictures).get(0)).get("sizes"))).get(14))).get("url");
                } catch (Exception e) {
                }
            }
        }
        return res;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
