package mobi.caltetra.vestifmcore.domainlayer.interactors.audio;

import rx.Observable;

public class AudioOnlineInteractorImpl implements AudioOnlineInteractor {

    private final PlayerController playerController;

    public AudioOnlineInteractorImpl(PlayerController playerController) {
        this.playerController = playerController;
    }

    @Override
    public Observable<Integer> stateObserver() {
        return playerController.stateObserver();
    }

    @Override
    public PlayerController getPlayerController() {
        return playerController;
    }

    /**
     * Pauses the live stream while it plays (pause() stops it when stream caching is off);
     * otherwise, also while a podcast plays, starts the live stream.
     */
    @Override
    public void changeStateForOnline() {
        if (playerController.isPlaying() && playerController.equalsMainUrl()) {
            playerController.pause();
        } else {
            playerController.playOnline();
        }
    }
}
