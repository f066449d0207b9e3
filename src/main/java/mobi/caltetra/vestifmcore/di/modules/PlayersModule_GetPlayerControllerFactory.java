/*
 * Produces a PlayerController from six dependencies (Context, Bus, PlayerDP, PlaylistStorage,
 * AudioLoaderInteractor and LocalStorage), each drawn from its own provider when get() runs and
 * passed to PlayersModule.getPlayerController. The AudioLoaderInteractor provider is asked for a
 * loader during every get(), so building a controller can also build a loader. The constructor
 * does no work beyond storing references.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.LocalStorage;
import mobi.caltetra.vestifmcore.datalayer.store.PlaylistStorage;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.domainlayer.providers.PlayerDP;

import net.jokubasdargis.rxbus.Bus;

public final class PlayersModule_GetPlayerControllerFactory implements Factory<PlayerController> {
  private final PlayersModule module;
  private final Provider<Context> ctxProvider;
  private final Provider<Bus> busProvider;
  private final Provider<PlayerDP> playerDPProvider;
  private final Provider<PlaylistStorage> playlistStorageProvider;
  /**
   * This provider is called on every get(). Whether it returns a shared loader or a fresh one
   * depends on the provider passed to the constructor.
   */
  private final Provider<AudioLoaderInteractor> audioLoaderInteractorProvider;
  private final Provider<LocalStorage> localStorageProvider;

  public PlayersModule_GetPlayerControllerFactory(PlayersModule module,
      Provider<Context> ctxProvider, Provider<Bus> busProvider,
      Provider<PlayerDP> playerDPProvider, Provider<PlaylistStorage> playlistStorageProvider,
      Provider<AudioLoaderInteractor> audioLoaderInteractorProvider,
      Provider<LocalStorage> localStorageProvider) {
    // Each assert checks only when assertions are enabled. Without them, a null provider is
    // accepted here and fails on the first get().
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert playerDPProvider != null;
    this.playerDPProvider = playerDPProvider;
    assert playlistStorageProvider != null;
    this.playlistStorageProvider = playlistStorageProvider;
    assert audioLoaderInteractorProvider != null;
    this.audioLoaderInteractorProvider = audioLoaderInteractorProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  /**
   * The six provider lookups run in parameter order before the module builds the controller. A
   * null from one of the providers goes to the module unchecked; only the module's own return
   * value is checked.
   */
  @Override public PlayerController get() {  
    return Preconditions.checkNotNull(
        module.getPlayerController(ctxProvider.get(), busProvider.get(), playerDPProvider.get(), playlistStorageProvider.get(), audioLoaderInteractorProvider.get(), localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the result typed as Factory<PlayerController>.
   */
  public static Factory<PlayerController> create(PlayersModule module,
      Provider<Context> ctxProvider, Provider<Bus> busProvider,
      Provider<PlayerDP> playerDPProvider, Provider<PlaylistStorage> playlistStorageProvider,
      Provider<AudioLoaderInteractor> audioLoaderInteractorProvider,
      Provider<LocalStorage> localStorageProvider) {  
    return new PlayersModule_GetPlayerControllerFactory(module, ctxProvider, busProvider, playerDPProvider, playlistStorageProvider, audioLoaderInteractorProvider, localStorageProvider);
  }
}
