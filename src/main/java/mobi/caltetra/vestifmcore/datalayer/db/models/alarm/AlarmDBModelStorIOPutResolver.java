/*
 * Maps an alarm onto the alarm table for StorIO puts. The update query targets the row with the
 * same minute-of-day id and days value, and the content values carry all four table columns.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.alarm;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class AlarmDBModelStorIOPutResolver extends DefaultPutResolver<AlarmDBModel> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull AlarmDBModel object) {
        return InsertQuery.builder()
                .table(AlarmDBTable.TABLE)
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull AlarmDBModel object) {
        // Matching on both id and days keeps the same time on different days as separate rows.
        // Both fields must also match for the update to reach an existing row.
        return UpdateQuery.builder()
                .table(AlarmDBTable.TABLE)
                .where(AlarmDBTable.ID_HOUR_MENUTE + " = ? AND "+ AlarmDBTable.DAYS +" = ?")
                .whereArgs(object.getId(), object.days.getDay())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull AlarmDBModel object) {
        final ContentValues contentValues = new ContentValues(4);

        contentValues.put(AlarmDBTable.ID_HOUR_MENUTE, object.getId());
        contentValues.put(AlarmDBTable.ENABLED, object.enabled ? 1 : 0);
        contentValues.put(AlarmDBTable.DAYS, object.days.getDay());
        // The creation time is stamped on every put, updates included, so it holds the time of the
        // latest write.
        contentValues.put(AlarmDBTable.TIME_CREATE, System.currentTimeMillis());

        return contentValues;
    }
}
