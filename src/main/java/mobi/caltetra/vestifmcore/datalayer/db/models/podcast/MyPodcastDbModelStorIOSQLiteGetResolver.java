/*
 * Extends the base podcast cursor mapping by also reading the publication date column, which the
 * base mapper leaves unset; the column holds epoch milliseconds as written by Date.getTime().
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.Date;

public class MyPodcastDbModelStorIOSQLiteGetResolver extends PodcastDbModelStorIOSQLiteGetResolver {

    @NonNull
    @Override
    public PodcastDbModel mapFromCursor(@NonNull Cursor cursor
    ) {
        PodcastDbModel podcastDbModel
                = super.mapFromCursor(cursor);

        int pubDateColumnIndex
                = cursor.getColumnIndex(PodcastDBTable.PUB_DATE);

        // A NULL pubDate leaves the field null instead of becoming a Date at epoch zero.
        if (!cursor.isNull(pubDateColumnIndex)) {
            podcastDbModel.pubDate = new Date(cursor.getLong(pubDateColumnIndex));
        }
        return podcastDbModel;
    }
}
