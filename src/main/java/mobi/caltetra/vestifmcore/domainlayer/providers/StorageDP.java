/*
 * File cache lookups keyed by url (existence, paths, file names and removal), plus an SD card
 * check.
 */
package mobi.caltetra.vestifmcore.domainlayer.providers;

public interface StorageDP {

    boolean isExistInCache(String url);

    String getPathForNew(String url, boolean saveInFiles);

    String getPath(String url);

    void removeFromCache(String url);

    String getFileName(String url);

    boolean checkSdCard();
}
