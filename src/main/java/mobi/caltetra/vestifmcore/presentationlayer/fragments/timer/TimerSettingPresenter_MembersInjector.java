/*
 * Fills a timer presenter's setter dependencies, the schedulers provider and the UI resolver,
 * drawing each from its provider on every injectMembers call.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerSettingPresenter_MembersInjector
    implements MembersInjector<TimerSettingPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public TimerSettingPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  public static MembersInjector<TimerSettingPresenter> create(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    return new TimerSettingPresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(TimerSettingPresenter instance) {
    // A null target fails here with an explicit NullPointerException rather than at the first
    // setter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried per call, so injecting two presenters asks the parent component twice
    // for each dependency.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
