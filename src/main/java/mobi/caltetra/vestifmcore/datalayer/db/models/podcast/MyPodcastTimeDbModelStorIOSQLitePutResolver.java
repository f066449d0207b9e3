/*
 * Replaces the update query for listening-time rows so an existing row is matched by its url. The
 * id is hashed from url and time, so after the time changes an id match would not find the stored
 * row.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class MyPodcastTimeDbModelStorIOSQLitePutResolver extends PodcastTimeDbModelStorIOSQLitePutResolver {

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull PodcastTimeDbModel object) {
        return UpdateQuery.builder()
                .table(PodcastTimeDBTable.TABLE)
                .where(PodcastTimeDBTable.URL + " =?")
                .whereArgs(object.url)
                .build();
    }
}
