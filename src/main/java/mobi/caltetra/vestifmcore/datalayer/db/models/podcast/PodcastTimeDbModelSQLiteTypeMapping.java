package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

/**
 * This class should contain list of all fields, which should be processed by StorIO
 */
public class PodcastTimeDbModelSQLiteTypeMapping extends SQLiteTypeMapping<PodcastTimeDbModel> {

    /**
     * Uses the base put resolver, which updates by id, not the My subclass, which updates by url.
     */
    public PodcastTimeDbModelSQLiteTypeMapping() {
        super(
                // Tells StorIO how to manipulate data of given type (Insert / Update method)
                new PodcastTimeDbModelStorIOSQLitePutResolver(),

                // Tells StorIO how to read data of given type from the database/cursor
                new PodcastTimeDbModelStorIOSQLiteGetResolver(),

                // Tells StorIO how to delete given object
                new PodcastTimeDbModelStorIOSQLiteDeleteResolver()
        );
    }
}
