/*
 * Packs a player's playWhenReady flag and playback state into one int. convert adds 100 when
 * playback is wanted, so a ready state of 3 becomes 103. isPlay and isEnded read that combined
 * value back.
 */
package mobi.caltetra.vestifmcore.domainlayer;

public class PlayerStates {

    private static final int COEF = 100;
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    public static final int STATE_IDLE_READY = STATE_IDLE + COEF;
    public static final int STATE_BUFFERING_READY = STATE_BUFFERING + COEF;
    public static final int STATE_READY_READY = STATE_READY + COEF;
    public static final int STATE_ENDED_READY = STATE_ENDED + COEF;

    public static int convert(boolean playWhenReady, int playbackState) {
        if (playWhenReady) {
            return playbackState + COEF;
        } else {
            return playbackState;
        }
    }

    /**
     * Any value above 100 counts as playing; for example, 101 (idle with playWhenReady) returns
     * true. A null state throws on unboxing.
     */
    public static boolean isPlay(Integer state) {
        return COEF < state;
    }

    public static boolean isEnded(Integer state) {
        return state == STATE_ENDED_READY;
    }

}
