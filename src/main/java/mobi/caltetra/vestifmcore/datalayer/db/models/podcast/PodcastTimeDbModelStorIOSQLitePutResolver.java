/*
 * Maps a PodcastTimeDbModel to StorIO insert, update and content values. The update here is keyed
 * on id; the subclass replaces it with a url match.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Tell StorIO how to update or insert serialized data into db
 */
public class PodcastTimeDbModelStorIOSQLitePutResolver extends DefaultPutResolver<PodcastTimeDbModel> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull PodcastTimeDbModel object) {
        return InsertQuery.builder()
                .table(PodcastTimeDBTable.TABLE)
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull PodcastTimeDbModel object) {
        // Matching on id means a row for the same url saved with a different time is not found by
        // this query.
        return UpdateQuery.builder()
                .table(PodcastTimeDBTable.TABLE)
                .where(PodcastTimeDBTable.ID + " = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull PodcastTimeDbModel object) {
        // All four columns are put, and a null time or listened is written as NULL. A put from the
        // two-argument constructor therefore overwrites a stored listened value with NULL.
        final ContentValues contentValues = new ContentValues(4);
        contentValues.put(PodcastTimeDBTable.ID, object.id);
        contentValues.put(PodcastTimeDBTable.URL, object.url);
        contentValues.put(PodcastTimeDBTable.TIME, object.time);
        contentValues.put(PodcastTimeDBTable.LISTENED, object.listened);

        return contentValues;
    }

}
