/*
 * Gson-mapped news episode. @SerializedName maps the JSON keys datePub, anons and sources onto
 * pubDate, summary and source, and the nested NewsSource holds only an mp3 string.
 */
package mobi.caltetra.vestifmcore.datalayer.api.model;

import com.google.gson.annotations.SerializedName;

public class NewsItem {

    public int brandId;
    public int episodeId;
    @SerializedName("datePub")
    public String pubDate;
    public String title;
    @SerializedName("anons")
    public String summary;
    @SerializedName("sources")
    public NewsSource source;



    public class NewsSource {
        public String mp3;
    }
}
