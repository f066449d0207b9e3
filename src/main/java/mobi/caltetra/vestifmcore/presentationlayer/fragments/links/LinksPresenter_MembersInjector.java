/*
 * Fills the setter-injected dependencies of an already constructed LinksPresenter, a schedulers
 * provider and a UI resolver, each taken from its own Provider at injection time.
 * LinksPresenter_Factory runs a MembersInjector of this type right after constructing the
 * presenter.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.links;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinksPresenter_MembersInjector
    implements MembersInjector<LinksPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public LinksPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider) {
    // Asserts are checked only when assertions are enabled; without them a null provider is kept
    // and fails inside injectMembers.
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<LinksPresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider) {    
    return new LinksPresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(LinksPresenter instance) {
    // A null instance is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on every injection, so whether two presenters share a schedulers
    // provider or resolver depends on how those providers are bound.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
