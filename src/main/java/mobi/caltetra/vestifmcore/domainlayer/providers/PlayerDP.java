/*
 * Player state accessors: the main audio link, a resume-on-focus flag, the last url, key url and
 * download id, and a play-after-connected flag.
 */
package mobi.caltetra.vestifmcore.domainlayer.providers;

public interface PlayerDP {

    String getMainAudioLink();

    /**
     * The boolean overload sets the flag; the no-argument one reads it.
     */
    void needResumeByFocus(boolean resume);

    boolean needResumeByFocus();

    void setLastUrl(String url);

    String getLastUrl();

    void setLastKeyUrl(String keyUrl);

    void setLastDownloadId(Long id);

    Long getLastDownloadId();

    String getLastKeyUrl();

    void setPlayAfterConnected(boolean playAfterConnected);

    boolean playAfterConnected();


}
