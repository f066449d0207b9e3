/*
 * Row model for the brand table, mapped through StorIO annotations with the id as key. One
 * constructor builds a partial row that carries only the id and the favorite flag. The other
 * copies an API brand item with an order and an empty url.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.brand;

import android.support.annotation.Nullable;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

import mobi.caltetra.vestifmcore.datalayer.api.model.BrandItem;

@StorIOSQLiteType(table = BrandItemDBTable.TABLE)
public class BrandItemDB {

    @StorIOSQLiteColumn(name = BrandItemDBTable.TITLE)
    String title;

    @StorIOSQLiteColumn(name = BrandItemDBTable.GUID, key = true)
    int id;

    /**
     * A value of -1 marks an unset order, and the custom put resolver leaves such an order out of
     * the written values.
     */
    @StorIOSQLiteColumn(name = BrandItemDBTable.ORDER)
    int order = -1;

    @StorIOSQLiteColumn(name = BrandItemDBTable.URL)
    String url;

    @StorIOSQLiteColumn(name = BrandItemDBTable.FAVORITE)
    @Nullable
    Boolean favorite;

    @SuppressWarnings("unused")
    BrandItemDB() { // Needed for StorIOSQLite and Cursor
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Title, url and order stay unset here, so the custom put resolver writes only the id and the
     * favorite flag.
     */
    public BrandItemDB(int id, boolean favorite) {
        this.id = id;
        this.favorite = favorite;
    }

    public BrandItemDB(BrandItem brandItem, int order) {
        this.title = brandItem.title;
        this.id = brandItem.id;
        this.order = order;
        this.url = "";
    }
}
