/*
 * Reads a PodcastTimeDB cursor row into a PodcastTimeDbModel, copying id and url directly and
 * setting time and listened only when their columns hold a value.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

/**
 * Tells StorIO how to get data from db
 */
public class PodcastTimeDbModelStorIOSQLiteGetResolver extends DefaultGetResolver<PodcastTimeDbModel> {


    @NonNull
    @Override
    public PodcastTimeDbModel mapFromCursor(@NonNull Cursor cursor) {
        final PodcastTimeDbModel podcastTimeDbModel = new PodcastTimeDbModel();
        podcastTimeDbModel.id = cursor.getInt(cursor.getColumnIndex(PodcastTimeDBTable.ID));
        podcastTimeDbModel.url = cursor.getString(cursor.getColumnIndex(PodcastTimeDBTable.URL));
        // The null check keeps a NULL time as a null Integer instead of reading it as a number.
        if (!cursor.isNull(cursor.getColumnIndex(PodcastTimeDBTable.TIME)))
        podcastTimeDbModel.time = cursor.getInt(cursor.getColumnIndex(PodcastTimeDBTable.TIME));

        // listened stays null where the column is NULL, such as rows that already existed when the
        // ALTER TABLE added it; isListened then reports false.
        if (!cursor.isNull(cursor.getColumnIndex(PodcastTimeDBTable.LISTENED)))
        podcastTimeDbModel.listened = cursor.getInt(cursor.getColumnIndex(PodcastTimeDBTable.LISTENED));

        return podcastTimeDbModel;
    }
}
