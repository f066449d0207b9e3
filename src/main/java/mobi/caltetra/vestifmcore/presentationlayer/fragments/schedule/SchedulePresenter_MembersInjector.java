/*
 * Completes a constructed SchedulePresenter by giving it a SchedulersProvider and a UIResolver
 * through its setters. It pulls a fresh value from each provider on every call.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulePresenter_MembersInjector implements MembersInjector<SchedulePresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public SchedulePresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<SchedulePresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider) {
    return new SchedulePresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(SchedulePresenter instance) {
    // Null is refused before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SchedulePresenter_Factory calls this right after construction, so both setters have run
    // before the presenter is handed out.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
