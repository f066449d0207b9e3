package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

/**
 * Tells StorIO how to delete from db given object
 */
public class PodcastTimeDbModelStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<PodcastTimeDbModel> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull PodcastTimeDbModel object) {
        // Matches on the stored id; a model built from url and time finds only a row stored with
        // that same pair.
        return DeleteQuery.builder()

                // Name of our table
                .table(PodcastTimeDBTable.TABLE)

                // What should we use as a where clause?
                .where(PodcastTimeDBTable.ID + " = ?")

                // What are parameters of where clause?
                .whereArgs(object.id)

                .build();
    }
}
