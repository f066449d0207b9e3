package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the SchedulersProvider and UIResolver on an
 * AlarmSettingPresenter after construction. It calls the setters in that order, taking each value
 * from its provider at injection time.
 */
public final class AlarmSettingPresenter_MembersInjector
    implements MembersInjector<AlarmSettingPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  public AlarmSettingPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    // With assertions disabled, a null provider is stored and fails only when injectMembers calls
    // get() on it.
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
  }

  /**
   * Static entry point used by the presenter factory to build this injector.
   */
  public static MembersInjector<AlarmSettingPresenter> create(
      Provider<SchedulersProvider> schedulersProvider, Provider<UIResolver> uiResolverProvider) {
    return new AlarmSettingPresenter_MembersInjector(schedulersProvider, uiResolverProvider);
  }

  @Override
  public void injectMembers(AlarmSettingPresenter instance) {
    // A null instance is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUiResolver(uiResolverProvider.get());
  }
}
