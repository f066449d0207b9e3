/*
 * Fills the setter-injected dependencies of an already constructed SingleDaySchedulePresenter, its
 * schedulers provider and UI resolver, taking a value from each Provider on every injectMembers
 * call.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleDaySchedulePresenter_MembersInjector implements MembersInjector<SingleDaySchedulePresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public SingleDaySchedulePresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider, 
      Provider<UIResolver> uiResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<SingleDaySchedulePresenter> create(
      Provider<SchedulersProvider> schedulersProvider, 
      Provider<UIResolver> uiResolverProvider) {
    return new SingleDaySchedulePresenter_MembersInjector(
        schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(SingleDaySchedulePresenter instance) {
    // A null target is rejected with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
