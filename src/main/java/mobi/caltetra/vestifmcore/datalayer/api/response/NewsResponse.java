/*
 * Gson wrapper that maps the JSON data array of news entries onto items, null when absent.
 */
package mobi.caltetra.vestifmcore.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mobi.caltetra.vestifmcore.datalayer.api.model.NewsItem;

public class NewsResponse {

    @SerializedName("data")
    public ArrayList<NewsItem> items;
}
