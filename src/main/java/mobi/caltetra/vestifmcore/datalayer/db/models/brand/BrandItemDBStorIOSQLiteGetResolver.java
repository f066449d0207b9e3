/*
 * Reads one brand row from a cursor into a model, column by column, through the no-argument
 * constructor.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.brand;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class BrandItemDBStorIOSQLiteGetResolver extends DefaultGetResolver<BrandItemDB> {

    @NonNull
    @Override
    public BrandItemDB mapFromCursor(@NonNull Cursor cursor) {
        final BrandItemDB object = new BrandItemDB();

        object.title = cursor.getString(cursor.getColumnIndex(BrandItemDBTable.TITLE));
        object.id = cursor.getInt(cursor.getColumnIndex(BrandItemDBTable.GUID));
        object.order = cursor.getInt(cursor.getColumnIndex(BrandItemDBTable.ORDER));
        object.url = cursor.getString(cursor.getColumnIndex(BrandItemDBTable.URL));
        // A NULL favorite column leaves the field null, which keeps "unset" apart from false. A
        // stored 1 gives true, and any other value gives false.
        if (!cursor.isNull(cursor.getColumnIndex(BrandItemDBTable.FAVORITE))) {
            object.favorite = cursor.getInt(cursor.getColumnIndex(BrandItemDBTable.FAVORITE)) == 1;
        }

        return object;
    }
}
