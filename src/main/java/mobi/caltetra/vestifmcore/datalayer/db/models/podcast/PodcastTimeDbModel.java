/*
 * Holds a listening position for one url in PodcastTimeDB. time and listened are boxed so a NULL
 * column can stay null, and listened is stored as 1 or 0.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.podcast;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

import java.util.Arrays;

@StorIOSQLiteType(table = PodcastTimeDBTable.TABLE)
public class PodcastTimeDbModel {


    @StorIOSQLiteColumn(name = PodcastTimeDBTable.URL)
    String url;

    @StorIOSQLiteColumn(name = PodcastTimeDBTable.TIME)
    Integer time;

    @StorIOSQLiteColumn(name = PodcastTimeDBTable.LISTENED)
    Integer listened;

    @StorIOSQLiteColumn(name = PodcastTimeDBTable.ID, key = true)
    int id;

    PodcastTimeDbModel() {
    }

    /**
     * Leaves listened null, which isListened treats as not listened.
     */
    public PodcastTimeDbModel(String url, int time) {
        this.url = url;
        this.time = time;
        // The id hashes url and time together, so the same url saved at two positions gets two
        // different ids.
        id = Arrays.deepHashCode(Arrays.asList(url, time).toArray());
    }

    public PodcastTimeDbModel(String url, int time, boolean listened) {
        this.url = url;
        this.time = time;
        this.listened = listened?1:0;
        id = Arrays.deepHashCode(Arrays.asList(url, time).toArray());
    }

    public String getUrl() {
        return url;
    }

    public Integer getTime() {
        return time;
    }

    public int getId() {
        return id;
    }

    public boolean isListened() {
        return listened!=null && listened>0;
    }
}
