/*
 * Supplies AlarmHelper by passing a Context from its provider to ProvidersModule.getAlarmHelper,
 * which looks up the AlarmManager and the current Calendar itself.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;

public final class ProvidersModule_GetAlarmHelperFactory implements Factory<AlarmHelper> {
  private final ProvidersModule module;
  private final Provider<Context> contextProvider;

  public ProvidersModule_GetAlarmHelperFactory(ProvidersModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing here caches, so each call runs getAlarmHelper again, with a new AlarmManager lookup
   * and a new Calendar.
   */
  @Override public AlarmHelper get() {  
    return Preconditions.checkNotNull(
        module.getAlarmHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmHelper> create(ProvidersModule module,
      Provider<Context> contextProvider) {  
    return new ProvidersModule_GetAlarmHelperFactory(module, contextProvider);
  }
}
