/*
 * Completes a VestiPresenter after construction by setting the schedulers provider and then the UI
 * resolver from their providers; the factory runs it on every presenter it builds.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VestiPresenter_MembersInjector
    implements MembersInjector<VestiPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public VestiPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<VestiPresenter> create(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    return new VestiPresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(VestiPresenter instance) {
    // A null instance fails at once, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
