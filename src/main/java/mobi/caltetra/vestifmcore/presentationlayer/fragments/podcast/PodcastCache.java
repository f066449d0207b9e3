/*
 * Holds the podcast screen's current category id and search string. The component shares one
 * instance between the presenter and fragment. Until set, the id is 0 and the search string is
 * null.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

public class PodcastCache {
    private int categoryId;
    private String searchString;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
