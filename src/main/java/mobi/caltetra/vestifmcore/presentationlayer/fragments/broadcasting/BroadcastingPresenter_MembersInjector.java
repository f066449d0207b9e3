/*
 * Completes a BroadcastingPresenter after construction by passing it a SchedulersProvider and a
 * UIResolver through its setters. The factory calls it right after constructing the presenter.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BroadcastingPresenter_MembersInjector
    implements MembersInjector<BroadcastingPresenter> {
  /**
   * Both providers are queried anew on each injectMembers call, not once at construction.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public BroadcastingPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<BroadcastingPresenter> create(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    return new BroadcastingPresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(BroadcastingPresenter instance) {
    // Rejects a null target with an explicit NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The schedulers are set before the UI resolver. Each setter receives whatever the provider
    // returns on this call.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
