package mobi.caltetra.vestifmcore.domainlayer.models;

/**
 * One article of the news feed; only its title is used.
 */
public class ArticleItem {

    private String title;

    public String getTitle() {
        return title;
    }
}
