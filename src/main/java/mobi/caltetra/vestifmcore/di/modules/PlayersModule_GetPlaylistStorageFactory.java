/*
 * Supplies PlaylistStorage by handing PlayersModule.getPlaylistStorage a Context from its
 * provider, and rejects a null result with NullPointerException.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.store.PlaylistStorage;

public final class PlayersModule_GetPlaylistStorageFactory implements Factory<PlaylistStorage> {
  private final PlayersModule module;
  private final Provider<Context> contextProvider;

  public PlayersModule_GetPlaylistStorageFactory(PlayersModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Every get() queries the Context provider and calls the module again. Reuse of one storage
   * object is not handled here.
   */
  @Override public PlaylistStorage get() {  
    return Preconditions.checkNotNull(
        module.getPlaylistStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaylistStorage> create(PlayersModule module,
      Provider<Context> contextProvider) {  
    return new PlayersModule_GetPlaylistStorageFactory(module, contextProvider);
  }
}
