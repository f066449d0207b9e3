/*
 * Dagger factory for PodcastPresenter. get pulls one value from each of the five constructor
 * providers, passes them in the constructor's parameter order, then hands the new instance to the
 * members injector so setter-injected dependencies are filled before it is returned. create is a
 * static wrapper over the constructor. No instance is cached, so every get call builds a new
 * presenter.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.NewsInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.AudioLoaderInteractor;
import mobi.caltetra.vestifmcore.domainlayer.interactors.audio.PodcastPlayerInteractor;

public final class PodcastPresenter_Factory implements Factory<PodcastPresenter> {
  /**
   * Fills the presenter's setter dependencies after construction; every other provider matches one
   * constructor parameter.
   */
  private final MembersInjector<PodcastPresenter> podcastPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PodcastPlayerInteractor> playerInteractorProvider;

  private final Provider<NewsInteractor> newsInteractorProvider;

  private final Provider<AudioLoaderInteractor> loaderInteractorProvider;

  private final Provider<PodcastCache> podcastCacheProvider;

  public PodcastPresenter_Factory(
      MembersInjector<PodcastPresenter> podcastPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PodcastPlayerInteractor> playerInteractorProvider,
      Provider<NewsInteractor> newsInteractorProvider,
      Provider<AudioLoaderInteractor> loaderInteractorProvider,
      Provider<PodcastCache> podcastCacheProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails with a NullPointerException on the first get.
    assert podcastPresenterMembersInjector != null;
    this.podcastPresenterMembersInjector = podcastPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playerInteractorProvider != null;
    this.playerInteractorProvider = playerInteractorProvider;
    assert newsInteractorProvider != null;
    this.newsInteractorProvider = newsInteractorProvider;
    assert loaderInteractorProvider != null;
    this.loaderInteractorProvider = loaderInteractorProvider;
    assert podcastCacheProvider != null;
    this.podcastCacheProvider = podcastCacheProvider;
  }

  @Override
  public PodcastPresenter get() {
    // Construction must come first because injectMembers needs an existing instance.
    return MembersInjectors.injectMembers(
        podcastPresenterMembersInjector,
        new PodcastPresenter(
            contextProvider.get(),
            playerInteractorProvider.get(),
            newsInteractorProvider.get(),
            loaderInteractorProvider.get(),
            podcastCacheProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static Factory<PodcastPresenter> create(
      MembersInjector<PodcastPresenter> podcastPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PodcastPlayerInteractor> playerInteractorProvider,
      Provider<NewsInteractor> newsInteractorProvider,
      Provider<AudioLoaderInteractor> loaderInteractorProvider,
      Provider<PodcastCache> podcastCacheProvider) {
    return new PodcastPresenter_Factory(
        podcastPresenterMembersInjector,
        contextProvider,
        playerInteractorProvider,
        newsInteractorProvider,
        loaderInteractorProvider,
        podcastCacheProvider);
  }
}
