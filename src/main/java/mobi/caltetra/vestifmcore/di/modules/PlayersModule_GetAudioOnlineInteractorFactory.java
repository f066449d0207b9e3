/*
 * Supplies an AudioOnlineInteractor by passing the PlayerController and the event Bus from their
 * providers to PlayersModule.getAudioOnlineInteractor.
 */
package mobi.caltetra.vestifmcore.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioOnlineInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;

import net.jokubasdargis.rxbus.Bus;

public final class PlayersModule_GetAudioOnlineInteractorFactory implements Factory<AudioOnlineInteractor> {
  private final PlayersModule module;
  private final Provider<PlayerController> playerControllerProvider;
  private final Provider<Bus> busProvider;

  public PlayersModule_GetAudioOnlineInteractorFactory(PlayersModule module,
      Provider<PlayerController> playerControllerProvider, Provider<Bus> busProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert module != null;
    this.module = module;
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * The PlayerController is resolved before the Bus, because Java evaluates arguments left to
   * right. A null return from the module becomes a NullPointerException.
   */
  @Override public AudioOnlineInteractor get() {  
    return Preconditions.checkNotNull(
        module.getAudioOnlineInteractor(playerControllerProvider.get(), busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioOnlineInteractor> create(PlayersModule module,
      Provider<PlayerController> playerControllerProvider, Provider<Bus> busProvider) {  
    return new PlayersModule_GetAudioOnlineInteractorFactory(module, playerControllerProvider, busProvider);
  }
}
