package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.interactors.alarm.AudioAlarmInteractor;

/**
 * Dagger factory for AlarmSettingPresenter. get() builds a presenter around the current
 * AudioAlarmInteractor and then applies the members injector. The constructor argument and the
 * setter-injected fields therefore both come from providers supplied at creation.
 */
public final class AlarmSettingPresenter_Factory implements Factory<AlarmSettingPresenter> {
  private final MembersInjector<AlarmSettingPresenter> alarmSettingPresenterMembersInjector;

  private final Provider<AudioAlarmInteractor> alarmInteractorProvider;

  public AlarmSettingPresenter_Factory(
      MembersInjector<AlarmSettingPresenter> alarmSettingPresenterMembersInjector,
      Provider<AudioAlarmInteractor> alarmInteractorProvider) {
    // These assertions only fire when Java assertions are enabled.
    assert alarmSettingPresenterMembersInjector != null;
    this.alarmSettingPresenterMembersInjector = alarmSettingPresenterMembersInjector;
    assert alarmInteractorProvider != null;
    this.alarmInteractorProvider = alarmInteractorProvider;
  }

  @Override
  public AlarmSettingPresenter get() {
    // The constructor runs first, then injectMembers sets the schedulers provider and UI resolver
    // on the same instance before it is returned.
    return MembersInjectors.injectMembers(
        alarmSettingPresenterMembersInjector, new AlarmSettingPresenter(alarmInteractorProvider.get()));
  }

  /**
   * Static entry point that only forwards its two arguments to the constructor.
   */
  public static Factory<AlarmSettingPresenter> create(
      MembersInjector<AlarmSettingPresenter> alarmSettingPresenterMembersInjector,
      Provider<AudioAlarmInteractor> alarmInteractorProvider) {
    return new AlarmSettingPresenter_Factory(
        alarmSettingPresenterMembersInjector, alarmInteractorProvider);
  }
}
