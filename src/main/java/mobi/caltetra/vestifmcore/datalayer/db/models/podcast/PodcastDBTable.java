package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.support.annotation.NonNull;

/**
 * Representation of the podcast table : PodcastDB(id, title, url, summary, downloadId, categoryId, episodeId, pubDate)
 */
public class PodcastDBTable {

    public static final String TABLE = "PodcastDB";

    public static final String ID = "id";

    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String SUMMARY = "summary";
    public static final String DOWNLOAD_ID = "downloadId";
    public static final String CATEGORY = "categoryId";
    public static final String EPISODE = "episodeId";
    public static final String PUB_DATE = "pubDate";

    /**
     * @return SQL query to be used for creation of "PodcastDB" table in database
     */
    @NonNull
    public static String getCreateTableQuery() {
        // pubDate is an INTEGER holding milliseconds since the epoch, written and read only by the
        // My resolvers.
        return "CREATE TABLE " + TABLE + "( "
                + ID + " INTEGER PRIMARY KEY, "
                + TITLE + " TEXT,"
                + URL + " TEXT,"
                + SUMMARY + " TEXT,"
                + DOWNLOAD_ID + " INTEGER,"
                + CATEGORY + " INTEGER,"
                + EPISODE + " INTEGER,"
                + PUB_DATE + " INTEGER);";
    }

    /**
     * Brings a table created before episodeId existed up to date; SQLite rejects it if the column
     * is already there.
     */
    @NonNull
    public static String getAddEpisodeColumn() {
        return "ALTER TABLE " + TABLE + " ADD COLUMN " +  EPISODE + " INTEGER;";
    }

}
