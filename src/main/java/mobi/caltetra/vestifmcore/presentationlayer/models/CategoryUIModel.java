/*
 * Holds a category's id, title, url and a changeable favorite flag for display, built straight
 * from a BrandItemDB record by convert. Equality and hash code use all four fields, so changing
 * the favorite flag changes both.
 */
package mobi.caltetra.vestifmcore.presentationlayer.models;

import mobi.caltetra.vestifmcore.datalayer.db.models.brand.BrandItemDB;

public class CategoryUIModel {

    private final int id;
    private final String title;
    private final String url;
    /**
     * Not final, so setFavorite can flip it after construction; because equals and hashCode read
     * it, a model held in a HashSet or used as a map key must be removed before toggling and added
     * back after.
     */
    private boolean isFavorite;

    public CategoryUIModel(int id, String title, String url, boolean isFavorite) {
        this.id = id;
        this.title = title;
        this.isFavorite = isFavorite;
        this.url = url;
    }

    /**
     * Copies the four fields one to one from the record, which must not be null.
     */
    public static CategoryUIModel convert(BrandItemDB brandItemRealm) {
        return new CategoryUIModel(
                brandItemRealm.getId(),
                brandItemRealm.getTitle(),
                brandItemRealm.getUrl(),
                brandItemRealm.isFavorite());
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryUIModel)) return false;

        CategoryUIModel that = (CategoryUIModel) o;

        if (id != that.id) return false;
        if (isFavorite != that.isFavorite) return false;
        // Null-safe comparison: two null titles count as equal.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (isFavorite ? 1 : 0);
        return result;
    }
}
