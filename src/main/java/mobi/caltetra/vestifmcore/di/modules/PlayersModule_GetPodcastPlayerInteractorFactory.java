/*
 * Supplies a PodcastPlayerInteractor by gathering a PlayerController, PlayerDP,
 * AudioLoaderInteractor, PlaylistStorage and Bus from providers and passing them to
 * PlayersModule.getPodcastPlayerInteractor. Four of these types (PlayerDP, AudioLoaderInteractor,
 * PlaylistStorage and Bus) are also inputs to the PlayerController factory. Whether both get the
 * same instances depends on the providers each one receives. Construction only stores references,
 * and every dependency is looked up in get().
 */
package mobi.caltetra.vestifmcore.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.PlaylistStorage;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;

import net.jokubasdargis.rxbus.Bus;

public final class PlayersModule_GetPodcastPlayerInteractorFactory implements Factory<PodcastPlayerInteractor> {
  private final PlayersModule module;
  /**
   * This provider is resolved first in get(), so any work to build the controller happens before
   * the other four providers are asked.
   */
  private final Provider<PlayerController> playerControllerProvider;
  private final Provider<PlayerDP> playerDPProvider;
  private final Provider<AudioLoaderInteractor> audioLoaderInteractorProvider;
  private final Provider<PlaylistStorage> playlistStorageProvider;
  private final Provider<Bus> busProvider;

  public PlayersModule_GetPodcastPlayerInteractorFactory(PlayersModule module,
      Provider<PlayerController> playerControllerProvider, Provider<PlayerDP> playerDPProvider,
      Provider<AudioLoaderInteractor> audioLoaderInteractorProvider,
      Provider<PlaylistStorage> playlistStorageProvider, Provider<Bus> busProvider) {
    // These asserts are active only when assertions are enabled. Otherwise null providers are
    // stored silently.
    assert module != null;
    this.module = module;
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
    assert playerDPProvider != null;
    this.playerDPProvider = playerDPProvider;
    assert audioLoaderInteractorProvider != null;
    this.audioLoaderInteractorProvider = audioLoaderInteractorProvider;
    assert playlistStorageProvider != null;
    this.playlistStorageProvider = playlistStorageProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below instead of passing
   * null on to users of the interactor.
   */
  @Override public PodcastPlayerInteractor get() {  
    return Preconditions.checkNotNull(
        module.getPodcastPlayerInteractor(playerControllerProvider.get(), playerDPProvider.get(), audioLoaderInteractorProvider.get(), playlistStorageProvider.get(), busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PodcastPlayerInteractor> create(PlayersModule module,
      Provider<PlayerController> playerControllerProvider, Provider<PlayerDP> playerDPProvider,
      Provider<AudioLoaderInteractor> audioLoaderInteractorProvider,
      Provider<PlaylistStorage> playlistStorageProvider, Provider<Bus> busProvider) {  
    return new PlayersModule_GetPodcastPlayerInteractorFactory(module, playerControllerProvider, playerDPProvider, audioLoaderInteractorProvider, playlistStorageProvider, busProvider);
  }
}
