/*
 * Rebuilds an alarm from one cursor row. It splits the stored minute of the day back into hour and
 * minute, and sets enabled to true only when the column holds 1.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.alarm;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

import mobi.caltetra.vestifmcore.domainlayer.models.Days;

public class AlarmDBModelStorIOGetResolver extends DefaultGetResolver<AlarmDBModel> {

    @NonNull
    @Override
    public AlarmDBModel mapFromCursor(@NonNull Cursor cursor) {
        AlarmDBModel object = new AlarmDBModel();
        object.enabled = cursor.getInt(cursor.getColumnIndex(AlarmDBTable.ENABLED)) == 1;
        object.days = new Days(cursor.getInt(cursor.getColumnIndex(AlarmDBTable.DAYS)));

        int minute = cursor.getInt(cursor.getColumnIndex(AlarmDBTable.ID_HOUR_MENUTE));
        // A stored 450 gives 450/60 = 7 hours and 450%60 = 30 minutes.
        object.hour = minute / 60;
        object.menute = minute % 60;

        return object;
    }
}
