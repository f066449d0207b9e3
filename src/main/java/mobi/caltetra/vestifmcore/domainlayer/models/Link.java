package mobi.caltetra.vestifmcore.domainlayer.models;

import android.graphics.drawable.Drawable;

/**
 * One entry of the links screen: a name, the url it opens and its icon.
 */
public class Link {

    private final String name;
    private final String url;
    private final Drawable pic;

    public Link(String name, String url, Drawable pic) {
        this.name = name;
        this.url = url;
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Drawable getPic() {
        return pic;
    }
}
