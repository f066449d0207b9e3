/*
 * Immutable snapshot of podcast playback: a duration, whether it is playing and whether it has
 * ended, fixed at construction since only getters exist.
 */
package mobi.caltetra.vestifmcore.domainlayer.models;

public class PodcastPlayerInfo {

    private int duration;
    private boolean isPlaying;
    private boolean isEnded;

    /**
     * Leaves isEnded at its default of false.
     */
    public PodcastPlayerInfo(int duration, boolean isPlaying) {
        this.duration = duration;
        this.isPlaying = isPlaying;
    }

    public PodcastPlayerInfo(int duration, boolean isPlaying, boolean isEnded) {
        this.duration = duration;
        this.isPlaying = isPlaying;
        this.isEnded = isEnded;
    }

    public boolean isPlayerRuning() {
        return isPlaying;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isEnded() {
        return isEnded;
    }
}
