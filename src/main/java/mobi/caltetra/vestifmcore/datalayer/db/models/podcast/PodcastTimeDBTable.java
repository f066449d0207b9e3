package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.support.annotation.NonNull;

/**
 * Representation of the podcast time table : PodcastTimeDB(id, url, time, listened)
 */
public class PodcastTimeDBTable {

    public static final String TABLE = "PodcastTimeDB";

    public static final String ID = "id";

    public static final String URL = "url";
    public static final String TIME = "time";
    public static final String LISTENED = "listened";

    /**
     * @return SQL query to be used for creation of "PodcastTimeDB" table in database
     */
    @NonNull
    public static String getCreateTableQuery() {
        // listened holds 1 or 0 when set and stays NULL when never set.
        return "CREATE TABLE " + TABLE + "( "
                + ID + " INTEGER PRIMARY KEY, "
                + URL + " TEXT,"
                + TIME + " INTEGER,"
                + LISTENED + " INTEGER);";
    }

    /**
     * Brings a table created before listened existed up to date; SQLite fails if the column is
     * already present.
     */
    @NonNull
    public static String getAddListenedColumn() {
        return "ALTER TABLE " + TABLE + " ADD COLUMN " +  LISTENED + " INTEGER;";
    }

}
