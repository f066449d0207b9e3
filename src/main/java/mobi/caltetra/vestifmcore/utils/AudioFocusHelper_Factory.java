/*
 * Builds AudioFocusHelper instances for the dependency injection graph from three providers, for a
 * Context, a PlayerController and an AudioManager. The factory holds the providers rather than
 * their values, so each get call asks all three afresh and returns a new helper. The static create
 * method wraps the three providers into a factory.
 */
package mobi.caltetra.vestifmcore.utils;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PlayerController;

public final class AudioFocusHelper_Factory implements Factory<AudioFocusHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<PlayerController> playerControllerProvider;
  private final Provider<AudioManager> audioManagerProvider;

  public AudioFocusHelper_Factory(Provider<Context> contextProvider, Provider<PlayerController> playerControllerProvider, Provider<AudioManager> audioManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playerControllerProvider != null;
    this.playerControllerProvider = playerControllerProvider;
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioFocusHelper get() {  
    return new AudioFocusHelper(contextProvider.get(), playerControllerProvider.get(), audioManagerProvider.get());
  }

  public static Factory<AudioFocusHelper> create(Provider<Context> contextProvider, Provider<PlayerController> playerControllerProvider, Provider<AudioManager> audioManagerProvider) {  
    return new AudioFocusHelper_Factory(contextProvider, playerControllerProvider, audioManagerProvider);
  }
}
