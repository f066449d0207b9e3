package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

/**
 * This class should contain list of all fields, which should be processed by StorIO
 */
public class PodcastDbModelSQLiteTypeMapping extends SQLiteTypeMapping<PodcastDbModel> {

    /**
     * Uses the base resolvers, so pubDate is neither written nor read, and null fields overwrite
     * stored columns with NULL.
     */
    public PodcastDbModelSQLiteTypeMapping() {
        super(
                // Tells StorIO how to manipulate data of given type (Insert / Update method)
                new PodcastDbModelStorIOSQLitePutResolver(),

                // Tells StorIO how to read data of given type from the database/cursor
                new PodcastDbModelStorIOSQLiteGetResolver(),

                // Tells StorIO how to delete given object
                new PodcastDbModelStorIOSQLiteDeleteResolver()
        );
    }
}
