/*
 * Names the brand table and its columns and builds its CREATE statement, with guid as the INTEGER
 * PRIMARY KEY and favorite stored as an integer.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.brand;

import android.support.annotation.NonNull;

public class BrandItemDBTable {

    public static final String TABLE = "BrandItemDB";

    public static final String TITLE = "title";
    public static final String GUID = "guid";
    public static final String ORDER = "orderNumber";
    public static final String URL = "url";
    public static final String FAVORITE = "favorite";

    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE "
                + TABLE + "( "
                + GUID + " INTEGER PRIMARY KEY, "
                + URL + " TEXT,"
                + FAVORITE + " INTEGER,"
                + ORDER + " INTEGER,"
                + TITLE + " TEXT);";
    }
}
