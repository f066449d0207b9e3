/*
 * Reads a brand row as the parent does, then turns an unset favorite into false, so isFavorite
 * never unboxes a null.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.brand;

import android.database.Cursor;
import android.support.annotation.NonNull;

public class MyBrandItemDBStorIOSQLiteGetResolver extends BrandItemDBStorIOSQLiteGetResolver {

    @NonNull
    @Override
    public BrandItemDB mapFromCursor(@NonNull Cursor cursor) {
        final BrandItemDB object = super.mapFromCursor(cursor);

        if(object.favorite == null)
            object.favorite = false;

        return  object;
    }

}
