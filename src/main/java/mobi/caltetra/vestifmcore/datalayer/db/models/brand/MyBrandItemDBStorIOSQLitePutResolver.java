/*
 * Builds brand content values as the parent does, then drops title, url and favorite when they are
 * null and order when it is -1. An update then overwrites only the fields the model actually
 * holds.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.brand;

import android.content.ContentValues;
import android.support.annotation.NonNull;

public class MyBrandItemDBStorIOSQLitePutResolver extends BrandItemDBStorIOSQLitePutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull BrandItemDB object) {
        ContentValues contentValues =  super.mapToContentValues(object);

        remove(contentValues, object.title, BrandItemDBTable.TITLE);
        remove(contentValues, object.url, BrandItemDBTable.URL);
        remove(contentValues, object.favorite, BrandItemDBTable.FAVORITE);
        if(object.order == -1)
            contentValues.remove(BrandItemDBTable.ORDER);

        return contentValues;
    }

    /**
     * Removes the column only when the value is null, and leaves set values in place.
     */
    private void remove(ContentValues cv, Object value, String name) {
        if(value == null) {
            cv.remove(name);
        }
    }
}
