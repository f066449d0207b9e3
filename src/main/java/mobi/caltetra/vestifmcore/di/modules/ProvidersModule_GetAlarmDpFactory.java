/*
 * Supplies AlarmDp by passing the StorIOSQLite store from its provider to
 * ProvidersModule.getAlarmDp, and rejects a null result.
 */
package mobi.caltetra.vestifmcore.di.modules;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.caltetra.vestifmcore.domainlayer.providers.AlarmDp;

public final class ProvidersModule_GetAlarmDpFactory implements Factory<AlarmDp> {
  private final ProvidersModule module;
  private final Provider<StorIOSQLite> storIOSQLiteProvider;

  public ProvidersModule_GetAlarmDpFactory(ProvidersModule module,
      Provider<StorIOSQLite> storIOSQLiteProvider) {
    assert module != null;
    this.module = module;
    assert storIOSQLiteProvider != null;
    this.storIOSQLiteProvider = storIOSQLiteProvider;
  }

  @Override public AlarmDp get() {  
    return Preconditions.checkNotNull(
        module.getAlarmDp(storIOSQLiteProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmDp> create(ProvidersModule module,
      Provider<StorIOSQLite> storIOSQLiteProvider) {  
    return new ProvidersModule_GetAlarmDpFactory(module, storIOSQLiteProvider);
  }
}
