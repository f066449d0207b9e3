/*
 * Sets the two dependencies that Schedule3DaysPresenter takes through setters rather than its
 * constructor, a SchedulersProvider and a UIResolver, each fetched from its provider on every
 * injectMembers call.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Schedule3DaysPresenter_MembersInjector
    implements
        MembersInjector<Schedule3DaysPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public Schedule3DaysPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<Schedule3DaysPresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider) {
    return new Schedule3DaysPresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(Schedule3DaysPresenter instance) {
    // A null instance is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
