package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

/**
 * Tells StorIO how to delete from db given object
 */
public class PodcastDbModelStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<PodcastDbModel> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull PodcastDbModel object) {
        // Matches on the stored id, which depends only on title, summary, url and pubDate, so the
        // object must carry the id of the row.
        return DeleteQuery.builder()

                // Name of our table
                .table(PodcastDBTable.TABLE)

                // What should we use as a where clause?
                .where(PodcastDBTable.ID + " = ?")

                // What are parameters of where clause?
                .whereArgs(object.id)

                .build();
    }
}
