/*
 * Creates a new PodcastAdapter on each get(), pulling a context and player interactor from their
 * providers and then running members injection on the new instance. create() is the entry point
 * used by the podcast component. There it receives a no-op injector, so only the constructor does
 * the setup.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;

public final class PodcastAdapter_Factory implements Factory<PodcastAdapter> {
  private final MembersInjector<PodcastAdapter> podcastAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PodcastPlayerInteractor> playerInteractorProvider;

  public PodcastAdapter_Factory(
      MembersInjector<PodcastAdapter> podcastAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PodcastPlayerInteractor> playerInteractorProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails later on get().
    assert podcastAdapterMembersInjector != null;
    this.podcastAdapterMembersInjector = podcastAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playerInteractorProvider != null;
    this.playerInteractorProvider = playerInteractorProvider;
  }

  @Override
  public PodcastAdapter get() {
    // No instance is cached: each get() builds a fresh adapter and asks both providers again.
    return MembersInjectors.injectMembers(
        podcastAdapterMembersInjector,
        new PodcastAdapter(contextProvider.get(), playerInteractorProvider.get()));
  }

  public static Factory<PodcastAdapter> create(
      MembersInjector<PodcastAdapter> podcastAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PodcastPlayerInteractor> playerInteractorProvider) {
    return new PodcastAdapter_Factory(podcastAdapterMembersInjector, contextProvider, playerInteractorProvider);
  }
}
