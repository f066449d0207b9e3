/*
 * Dagger module that wires the audio playback stack. PlayerController is central: it is built from
 * Context, Bus, PlayerDP, PlaylistStorage, AudioLoaderInteractor and LocalStorage, and is then
 * injected into AudioOnlineInteractor, PodcastPlayerInteractor and AudioFocusHelper, so all three
 * share one controller singleton. AudioLoaderInteractor is needed by both the controller and the
 * podcast interactor and gets the system DownloadManager from the Context. Dagger orders
 * construction by these parameter dependencies, so the loader and playlist storage exist before
 * the controller, and the controller exists before its users.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.app.DownloadManager;
import android.content.Context;
import android.media.AudioManager;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.datalayer.store.PlaylistStorage;
import mobi.caltetra.vestifmcore.datalayer.store.PlaylistStorageImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerControllerImpl;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractorImpl;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;
import mobi.caltetra.vestifmcore.domainlayer.providers.StorageDP;
import mobi.caltetra.vestifmcore.utils.AudioFocusHelper;

import net.jokubasdargis.rxbus.Bus;

@Module
@Singleton
public class PlayersModule {

    @Provides @Singleton public PlayerController getPlayerController(Context ctx, Bus bus, PlayerDP playerDP, PlaylistStorage playlistStorage, AudioLoaderInteractor audioLoaderInteractor, LocalStorage localStorage) {
        // Arguments are passed to PlayerControllerImpl in the same order the method receives them.
        return new PlayerControllerImpl(ctx,bus,playerDP,playlistStorage,audioLoaderInteractor,localStorage);
    }

    @Provides @Singleton public AudioOnlineInteractor getAudioOnlineInteractor(PlayerController playerController, Bus bus) {
        return new AudioOnlineInteractorImpl(playerController);
    }

    @Provides @Singleton public PodcastPlayerInteractor getPodcastPlayerInteractor(PlayerController playerController, PlayerDP playerDP, AudioLoaderInteractor audioLoaderInteractor, PlaylistStorage playlistStorage, Bus bus) {
        // The podcast interactor receives the same singleton controller, loader and playlist
        // storage instances that PlayerController uses.
        return new PodcastPlayerInteractorImpl(playerController,playerDP,audioLoaderInteractor,playlistStorage,bus);
    }

    @Provides @Singleton public PlaylistStorage getPlaylistStorage(Context context) {
        // Playlist storage needs only the Context and is a singleton, so the controller and the
        // podcast interactor share one instance.
        return new PlaylistStorageImpl(context);
    }

    @Provides @Singleton public AudioFocusHelper getAudioFocusHelper(Context context, PlayerController playerController) {
        // getSystemService returns Object, so the result is cast to AudioManager before it is
        // given to the helper together with the shared controller.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return new AudioFocusHelper(context, playerController, audioManager);
    }

    @Provides @Singleton public AudioLoaderInteractor getAudioLoader(Context context, NewsDp newsDp, SchedulersProvider provider, StorageDP storageDP) {
        // The DownloadManager comes from the same Context, which the loader also receives directly
        // along with the news and storage providers and the schedulers.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return new AudioLoaderInteractorImpl(downloadManager,newsDp,provider,storageDP,context);
    }

}
