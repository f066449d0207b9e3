/*
 * Factory behind the AudioFocusHelper binding: get() resolves the Context and then the
 * PlayerController and calls PlayersModule.getAudioFocusHelper, which also looks up the
 * AudioManager. Resolving the controller may build its whole chain, including the playlist storage
 * and the audio loader, on first use. Nothing is cached here, so singleton reuse depends on the
 * provider wrapping this factory.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;
import mobi.caltetra.vestifmcore.utils.AudioFocusHelper;

public final class PlayersModule_GetAudioFocusHelperFactory implements Factory<AudioFocusHelper> {
  private final PlayersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerController> playerControllerProvider;

  /**
   * Null checks on the providers run only with assertions enabled; otherwise a null provider fails
   * inside get().
   */
  public PlayersModule_GetAudioFocusHelperFactory(
      PlayersModule module,
      Provider<Context> contextProvider,
      Provider<PlayerController> playerControllerProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
  }

  @Override
  public AudioFocusHelper get() {
    // A null helper from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getAudioFocusHelper(contextProvider.get(), playerControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same arguments and order as the constructor, to which it forwards.
   */
  public static Factory<AudioFocusHelper> create(
      PlayersModule module,
      Provider<Context> contextProvider,
      Provider<PlayerController> playerControllerProvider) {
    return new PlayersModule_GetAudioFocusHelperFactory(
        module, contextProvider, playerControllerProvider);
  }
}
