/*
 * Builds a PodcastDbModel from the current cursor row by looking up each column index by name and
 * copying the value into the package-visible fields; pubDate is left null here.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

/**
 * Tells StorIO how to get data from db
 */
public class PodcastDbModelStorIOSQLiteGetResolver extends DefaultGetResolver<PodcastDbModel> {


    @NonNull
    @Override
    public PodcastDbModel mapFromCursor(@NonNull Cursor cursor) {
        final PodcastDbModel podcastDbModel = new PodcastDbModel();
        // getColumnIndex returns -1 for a column missing from the projection, so the query must
        // select all of these. An older table also needs the episodeId column from the ALTER TABLE
        // query.
        podcastDbModel.id = cursor.getInt(cursor.getColumnIndex(PodcastDBTable.ID));
        podcastDbModel.categoryId = cursor.getInt(cursor.getColumnIndex(PodcastDBTable.CATEGORY));
        podcastDbModel.episodeId = cursor.getInt(cursor.getColumnIndex(PodcastDBTable.EPISODE));
        podcastDbModel.title = cursor.getString(cursor.getColumnIndex(PodcastDBTable.TITLE));
        podcastDbModel.summary = cursor.getString(cursor.getColumnIndex(PodcastDBTable.SUMMARY));
        podcastDbModel.url = cursor.getString(cursor.getColumnIndex(PodcastDBTable.URL));
        podcastDbModel.downloadId = cursor.getLong(cursor.getColumnIndex(PodcastDBTable.DOWNLOAD_ID));
        return podcastDbModel;
    }
}
