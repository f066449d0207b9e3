package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

import rx.Observable;

/**
 * The live stream as the main screen drives it.
 */
public interface AudioOnlineInteractor {

    Observable<Integer> stateObserver();

    PlayerController getPlayerController();

    /**
     * Play/stop toggle of the live stream.
     */
    void changeStateForOnline();
}
