/*
 * Turns an alarm into a delete query that matches rows by its minute-of-day id and its days value.
 * The days field must be non-null, or getDay throws a NullPointerException.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.alarm;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class AlarmDBModelStorIODeleteResolver extends DefaultDeleteResolver<AlarmDBModel> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull AlarmDBModel object) {
        return AlarmDBTable.delete(object.getId(), object.days.getDay());
    }
}
