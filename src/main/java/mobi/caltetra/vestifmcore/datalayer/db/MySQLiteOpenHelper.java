/*
 * Opens the vestiDb SQLite file at schema version 4 and creates the brand, podcast, podcast time
 * and alarm tables on first open. For an older file, onUpgrade applies the remaining steps for its
 * oldVersion. It then creates the alarm table if it is still missing, whichever branch ran.
 */
package mobi.caltetra.vestifmcore.datalayer.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import mobi.caltetra.vestifmcore.datalayer.db.models.alarm.AlarmDBTable;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.BrandItemDBTable;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.PodcastDBTable;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.PodcastTimeDBTable;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files; the step constants
     * below are what onUpgrade compares against.
     */
    private static final int version = 4;
    private static final int INIT = 1;
    private static final int TIMEVERSION = 2;
    private static final int LISTENEDVERSION = 3;
    private static final int EPISODE_VERSION = 4;

    public MySQLiteOpenHelper(Context context) {
        super(context, "vestiDb", null, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(BrandItemDBTable.getCreateTableQuery());
        db.execSQL(PodcastDBTable.getCreateTableQuery());
        db.execSQL(PodcastTimeDBTable.getCreateTableQuery());
        db.execSQL(AlarmDBTable.getCreateTableQuery());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case applies the remaining migrations from oldVersion up to newVersion
        switch (oldVersion) {
            case INIT: {
                // needUpgrade is true here, because the stored version is still oldVersion while
                // onUpgrade runs.
                if (newVersion >= TIMEVERSION && db.needUpgrade(newVersion)) {
                    db.execSQL(PodcastTimeDBTable.getCreateTableQuery());
                }
                if (newVersion >= EPISODE_VERSION) {
                    db.execSQL(PodcastDBTable.getAddEpisodeColumn());
                }
            }
            break;
            case TIMEVERSION: {
                if (newVersion >= LISTENEDVERSION) {
                    db.execSQL(PodcastTimeDBTable.getAddListenedColumn());
                }
                if (newVersion >= EPISODE_VERSION) {
                    db.execSQL(PodcastDBTable.getAddEpisodeColumn());
                }
            }
            break;
            case LISTENEDVERSION: {
                if (newVersion >= EPISODE_VERSION) {
                    db.execSQL(PodcastDBTable.getAddEpisodeColumn());
                }
            }
            break;
        }
        // Example: going from 3 to 4 adds the episode column, then this counts sqlite_master rows
        // naming the alarm table and creates the table when the count is 0.
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = ? AND name = ?",
                new String[]{"table", AlarmDBTable.TABLE}) == 0) {
            db.execSQL(AlarmDBTable.getCreateTableQuery());
        }
    }
}
