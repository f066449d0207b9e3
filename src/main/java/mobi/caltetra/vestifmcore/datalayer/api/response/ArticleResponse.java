package mobi.caltetra.vestifmcore.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mobi.caltetra.vestifmcore.domainlayer.models.ArticleItem;

/**
 * Articles list response; data stays null when the response has no data key.
 */
public class ArticleResponse {

    @SerializedName("data")
    private List<ArticleItem> data;

    public List<ArticleItem> getData() {
        return data;
    }
}
