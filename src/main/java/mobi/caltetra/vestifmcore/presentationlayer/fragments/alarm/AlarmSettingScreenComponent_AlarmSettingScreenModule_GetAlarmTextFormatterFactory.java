/*
 * Dagger factory that calls AlarmSettingScreenModule.getAlarmTextFormatter with a Context taken
 * from its provider. It rejects a null result.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSettingScreenComponent_AlarmSettingScreenModule_GetAlarmTextFormatterFactory
    implements Factory<AlarmTextFormatter> {
  private final AlarmSettingScreenComponent.AlarmSettingScreenModule module;

  private final Provider<Context> contextProvider;

  public AlarmSettingScreenComponent_AlarmSettingScreenModule_GetAlarmTextFormatterFactory(
      AlarmSettingScreenComponent.AlarmSettingScreenModule module, Provider<Context> contextProvider) {
    // Only checked when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmTextFormatter get() {
    // Every call asks the module again with a fresh provider lookup. A null formatter throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.getAlarmTextFormatter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards the module and context provider to the constructor.
   */
  public static Factory<AlarmTextFormatter> create(
      AlarmSettingScreenComponent.AlarmSettingScreenModule module, Provider<Context> contextProvider) {
    return new AlarmSettingScreenComponent_AlarmSettingScreenModule_GetAlarmTextFormatterFactory(module, contextProvider);
  }
}
