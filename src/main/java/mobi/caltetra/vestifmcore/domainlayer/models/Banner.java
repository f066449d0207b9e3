package mobi.caltetra.vestifmcore.domainlayer.models;

/**
 * One banner of the main screen: the picture to show, the link it opens and its title.
 */
public class Banner {

    private String image;
    private String url;
    private String title;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
