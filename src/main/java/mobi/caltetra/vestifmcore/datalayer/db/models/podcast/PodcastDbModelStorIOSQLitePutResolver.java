/*
 * Turns a PodcastDbModel into StorIO insert, update and content values. Rows are matched on the
 * hash-derived id, and every annotated column is written; pubDate and dropping null values are
 * handled in the subclass.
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
public class PodcastDbModelStorIOSQLitePutResolver extends DefaultPutResolver<PodcastDbModel> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull PodcastDbModel object) {
        // The insert names only the table; the values come from mapToContentValues.
        return InsertQuery.builder()
                .table(PodcastDBTable.TABLE)
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull PodcastDbModel object) {
        // Keyed on id, so a podcast whose title, summary, url or pubDate changed gets a new id and
        // does not match the row stored under the old one.
        return UpdateQuery.builder()
                .table(PodcastDBTable.TABLE)
                .where(PodcastDBTable.ID + " = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull PodcastDbModel object) {
        // The capacity of 7 matches the seven puts below; null String fields are written as NULL.
        final ContentValues contentValues = new ContentValues(7);
        contentValues.put(PodcastDBTable.ID, object.id);
        contentValues.put(PodcastDBTable.CATEGORY, object.categoryId);
        contentValues.put(PodcastDBTable.EPISODE, object.episodeId);
        contentValues.put(PodcastDBTable.TITLE, object.title);
        contentValues.put(PodcastDBTable.SUMMARY, object.summary);
        contentValues.put(PodcastDBTable.URL, object.url);
        contentValues.put(PodcastDBTable.DOWNLOAD_ID, object.downloadId);

        return contentValues;
    }

}
