/*
 * Names the alarm table and its columns, builds its CREATE statement and builds delete queries
 * keyed on minute of day and days. The table declares no primary key, so the put and delete code
 * pick a row by the pair of id and days.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.alarm;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class AlarmDBTable {

    public static final String TABLE = "alarm";

    public static final String ID_HOUR_MENUTE = "hour_min";
    public static final String ENABLED = "enabled";
    public static final String DAYS = "days";
    public static final String TIME_CREATE = "time";

    @NonNull
    public static String getCreateTableQuery() {
        return "CREATE TABLE "
                + TABLE + "( "
                + ID_HOUR_MENUTE + " INTEGER, "
                + DAYS + " INTEGER,"
                + TIME_CREATE + " INTEGER,"
                + ENABLED + " INTEGER);";
    }

    public static DeleteQuery delete(int id, int day) {
        return DeleteQuery.builder()
                .table(TABLE)
                .where(ID_HOUR_MENUTE + " = ? AND "+ DAYS +" = ?")
                .whereArgs(id, day)
                .build();
    }
}
