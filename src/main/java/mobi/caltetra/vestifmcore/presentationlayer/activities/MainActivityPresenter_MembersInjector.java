/*
 * Fills a MainActivityPresenter's two setter-injected dependencies from providers kept since
 * construction. create and the constructor only store the providers. Nothing is fetched until
 * injectMembers, which asks each provider again on every call, so whether instances are shared
 * depends on how the providers are scoped.
 */
package mobi.caltetra.vestifmcore.presentationlayer.activities;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter's setter-based dependencies after construction.
 */
public final class MainActivityPresenter_MembersInjector
    implements MembersInjector<MainActivityPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public MainActivityPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    // These checks are Java asserts, so they run only when assertions are enabled; otherwise a
    // null provider passes here and fails with a NullPointerException inside injectMembers.
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<MainActivityPresenter> create(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    return new MainActivityPresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(MainActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
