package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import android.content.ContentValues;
import android.support.annotation.NonNull;

public class MyPodcastDbModelStorIOSQLitePutResolver extends PodcastDbModelStorIOSQLitePutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull PodcastDbModel object) {
        final ContentValues contentValues = super.mapToContentValues(object);
        // Null text fields and an unset (zero) category are dropped from the values, so an update
        // leaves the stored column as it was rather than writing NULL or zero.
        remove(contentValues,object.title, PodcastDBTable.TITLE);
        if (object.categoryId==0) contentValues.remove(PodcastDBTable.CATEGORY);
        remove(contentValues,object.summary, PodcastDBTable.SUMMARY);
        remove(contentValues,object.url, PodcastDBTable.URL);
        // pubDate is stored as milliseconds since the epoch and is left out when null.
        if (object.pubDate!=null)
            contentValues.put(PodcastDBTable.PUB_DATE, object.pubDate.getTime());
        return contentValues;
    }

    private void remove(ContentValues contentValues, Object object, String key) {
        if (object==null) contentValues.remove(key);
    }


}
