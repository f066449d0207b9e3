/*
 * Carries one podcast episode's display data: title, summary, publication date, url, category and
 * episode ids, a loaded flag and a download id. Models built from a PodcastDbModel by convert are
 * always marked loaded, while the six-argument constructor gives an unloaded model with download
 * id 0. Equality and hashing look only at title, summary, date and url.
 */
package mobi.caltetra.vestifmcore.presentationlayer.models;

import java.util.Date;

import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.PodcastDbModel;

public class PodcastUIModel {


    private String title;
    private String summary;
    private Date pubDate;
    private String url;
    private boolean isLoaded;
    private int categoryId;
    private int episodeId;
    private long downloadId;

    public PodcastUIModel(String title, String summary, Date pubDate, String url, int categoryId, int episodeId) {
        // The defaults mark the episode as not loaded and give it download id 0L.
        this(title, summary, pubDate, url, categoryId, episodeId, false, 0L);
    }

    public PodcastUIModel(String title, String summary, Date pubDate, String url, int categoryId, int episodeId,
                          boolean isLoaded, long downloadId) {
        this.title = title;
        this.summary = summary;
        this.pubDate = pubDate;
        this.url = url;
        this.isLoaded = isLoaded;
        this.categoryId = categoryId;
        this.episodeId = episodeId;
        this.downloadId = downloadId;
    }

    /**
     * Always passes true for isLoaded, whatever the record holds, and copies the record's download
     * id.
     */
    public static PodcastUIModel convert(PodcastDbModel podcastRealm) {
        PodcastUIModel uiModel = new PodcastUIModel(
                podcastRealm.getTitle(),
                podcastRealm.getSummary(),
                podcastRealm.getPubDate(),
                podcastRealm.getUrl(),
                podcastRealm.getCategoryId(),
                podcastRealm.getEpisodeId(),
                true,
                podcastRealm.getDownloadId()
        );

        return uiModel;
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
        // Trims surrounding whitespace on each read, but the stored url stays untrimmed, and
        // equals, hashCode and toString use the raw value, so two models whose urls differ only by
        // spacing are not equal. Throws NullPointerException if url is null.
        return url.trim();
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    /**
     * Ignores categoryId, episodeId, isLoaded and downloadId, so a loaded and an unloaded model of
     * the same episode compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PodcastUIModel)) return false;

        PodcastUIModel that = (PodcastUIModel) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (summary != null ? !summary.equals(that.summary) : that.summary != null)
            return false;
        if (pubDate != null ? !pubDate.equals(that.pubDate) : that.pubDate != null)
            return false;
        return url != null ? url.equals(that.url) : that.url == null;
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

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, which keeps the two consistent.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (pubDate != null ? pubDate.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PodcastUIModel{" +
                "title='" + title + '\'' +
                ", pubDate=" + pubDate +
                ", url='" + url + '\'' +
                '}';
    }


}
