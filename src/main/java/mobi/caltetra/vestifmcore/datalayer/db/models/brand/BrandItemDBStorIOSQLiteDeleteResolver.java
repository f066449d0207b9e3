/*
 * Builds a delete query for the brand table that removes the row whose guid equals the item's id.
 * No other field affects which row goes.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.brand;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class BrandItemDBStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<BrandItemDB> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull BrandItemDB object) {
        return DeleteQuery.builder()
                .table(BrandItemDBTable.TABLE)
                .where(BrandItemDBTable.GUID + " = ?")
                .whereArgs(object.id)
                .build();
    }
}
