/*
 * Builds an AudioLoaderInteractor by pulling a Context, NewsDp, SchedulersProvider and StorageDP
 * from their providers and handing them to PlayersModule.getAudioLoader. The constructor only
 * stores the module and the four providers. No dependency is resolved until get() runs, and
 * create() is a static route to the same constructor.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.providers.NewsDp;
import mobi.caltetra.vestifmcore.domainlayer.providers.StorageDP;

public final class PlayersModule_GetAudioLoaderFactory implements Factory<AudioLoaderInteractor> {
  private final PlayersModule module;
  private final Provider<Context> contextProvider;
  private final Provider<NewsDp> newsDpProvider;
  private final Provider<SchedulersProvider> providerProvider;
  private final Provider<StorageDP> storageDPProvider;

  public PlayersModule_GetAudioLoaderFactory(PlayersModule module,
      Provider<Context> contextProvider, Provider<NewsDp> newsDpProvider,
      Provider<SchedulersProvider> providerProvider, Provider<StorageDP> storageDPProvider) {
    // Java asserts run only when assertions are enabled. With them off, a null argument is stored
    // as is and shows up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert newsDpProvider != null;
    this.newsDpProvider = newsDpProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert storageDPProvider != null;
    this.storageDPProvider = storageDPProvider;
  }

  /**
   * Each call resolves all four providers again, left to right, and then calls the module. Nothing
   * is cached here. A null result throws NullPointerException with the message below.
   */
  @Override public AudioLoaderInteractor get() {  
    return Preconditions.checkNotNull(
        module.getAudioLoader(contextProvider.get(), newsDpProvider.get(), providerProvider.get(), storageDPProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioLoaderInteractor> create(PlayersModule module,
      Provider<Context> contextProvider, Provider<NewsDp> newsDpProvider,
      Provider<SchedulersProvider> providerProvider, Provider<StorageDP> storageDPProvider) {  
    return new PlayersModule_GetAudioLoaderFactory(module, contextProvider, newsDpProvider, providerProvider, storageDPProvider);
  }
}
