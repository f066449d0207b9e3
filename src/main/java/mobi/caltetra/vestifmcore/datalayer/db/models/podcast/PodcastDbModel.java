/*
 * Holds one podcast row for StorIO. The annotated fields name the PodcastDB columns, and the
 * resolvers read and write them directly through package access. pubDate has no column annotation,
 * so the subclassed resolvers convert it to and from milliseconds by hand. The public constructor
 * derives the primary key from the content.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

import java.util.Arrays;
import java.util.Date;

@StorIOSQLiteType(table = PodcastDBTable.TABLE)
public class PodcastDbModel {


    @StorIOSQLiteColumn(name = PodcastDBTable.TITLE)
    public String title;

    @StorIOSQLiteColumn(name = PodcastDBTable.SUMMARY)
    public String summary;

    public Date pubDate;

    @StorIOSQLiteColumn(name = PodcastDBTable.URL)
    public String url;

    @StorIOSQLiteColumn(name = PodcastDBTable.DOWNLOAD_ID)
    long downloadId;

    @StorIOSQLiteColumn(name = PodcastDBTable.CATEGORY)
    int categoryId;

    @StorIOSQLiteColumn(name = PodcastDBTable.EPISODE)
    int episodeId;

    @StorIOSQLiteColumn(name = PodcastDBTable.ID, key = true)
    int id;

    /**
     * Package-private no-argument constructor used by the get resolver, which then fills the
     * fields from the cursor.
     */
    PodcastDbModel() {
    }

    public PodcastDbModel(String title, String summary, Date pubDate, String url,
                          Long downloadId, int categoryId, int episodeId) {
        this.title = title;
        this.summary = summary;
        this.pubDate = pubDate;
        this.url = url;
        // A null downloadId is unboxed here and throws NullPointerException.
        this.downloadId = downloadId;
        this.categoryId = categoryId;
        this.episodeId = episodeId;
        // The key is a hash of title, summary, url and pubDate, so two podcasts with equal values
        // in those four get the same id and the second put updates the first row. downloadId,
        // categoryId and episodeId do not affect it.
        id = Arrays.deepHashCode(Arrays.asList(title,summary,url,pubDate).toArray());
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getEpisodeId() {
        return episodeId;
    }
}
