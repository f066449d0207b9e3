/*
 * Dagger factory for AlarmSettingAdapter. Each get() builds a new adapter from the formatter
 * provider and then runs the members injector on it.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlarmSettingAdapter_Factory implements Factory<AlarmSettingAdapter> {
  private final MembersInjector<AlarmSettingAdapter> alarmSettingAdapterMembersInjector;

  private final Provider<AlarmTextFormatter> formatterProvider;

  public AlarmSettingAdapter_Factory(
      MembersInjector<AlarmSettingAdapter> alarmSettingAdapterMembersInjector, Provider<AlarmTextFormatter> formatterProvider) {
    // Java assertions run only when enabled, so without them a null argument is stored and fails
    // later inside get().
    assert alarmSettingAdapterMembersInjector != null;
    this.alarmSettingAdapterMembersInjector = alarmSettingAdapterMembersInjector;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public AlarmSettingAdapter get() {
    // The formatter is fetched from its provider on every call. Whether that gives a shared
    // instance depends on the provider's binding.
    return MembersInjectors.injectMembers(
        alarmSettingAdapterMembersInjector, new AlarmSettingAdapter(formatterProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<AlarmSettingAdapter> create(
      MembersInjector<AlarmSettingAdapter> alarmSettingAdapterMembersInjector, Provider<AlarmTextFormatter> formatterProvider) {
    return new AlarmSettingAdapter_Factory(alarmSettingAdapterMembersInjector, formatterProvider);
  }
}
