/*
 * Fills the two setter-injected dependencies of PodcastPresenter, a SchedulersProvider and a
 * UIResolver, after the factory has constructed it; each call takes a fresh value from each
 * provider.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastPresenter_MembersInjector implements MembersInjector<PodcastPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public PodcastPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<PodcastPresenter> create(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    return new PodcastPresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(PodcastPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The schedulers provider is set before the UI resolver.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
