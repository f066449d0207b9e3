/*
 * Maps a brand model onto the brand table for StorIO puts. Inserts target the table with no
 * filter, updates target the row with the matching guid, and the content values carry all five
 * columns.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.brand;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class BrandItemDBStorIOSQLitePutResolver extends DefaultPutResolver<BrandItemDB> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull BrandItemDB object) {
        return InsertQuery.builder()
                .table(BrandItemDBTable.TABLE)
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull BrandItemDB object) {
        return UpdateQuery.builder()
                .table(BrandItemDBTable.TABLE)
                .where(BrandItemDBTable.GUID + " = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull BrandItemDB object) {
        final ContentValues contentValues = new ContentValues(5);

        contentValues.put(BrandItemDBTable.TITLE, object.title);
        contentValues.put(BrandItemDBTable.GUID, object.id);
        contentValues.put(BrandItemDBTable.ORDER, object.order);
        contentValues.put(BrandItemDBTable.URL, object.url);
        // A null favorite is put as a null value, so an update here would set the stored flag to
        // NULL. The subclass strips such nulls first.
        contentValues.put(BrandItemDBTable.FAVORITE, object.favorite);

        return contentValues;
    }

}
