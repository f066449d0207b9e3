/*
 * Factory behind the SQLiteOpenHelper binding: get() takes a Context from its provider and calls
 * DbModule.provideSQLiteOpenHelper. Since it stores no result, each call yields a new
 * MySQLiteOpenHelper, and the singleton behaviour has to come from the scoped provider around it.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideSQLiteOpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DbModule module;

  private final Provider<Context> contextProvider;

  public DbModule_ProvideSQLiteOpenHelperFactory(
      DbModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSQLiteOpenHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring code; it only forwards to the constructor.
   */
  public static Factory<SQLiteOpenHelper> create(
      DbModule module, Provider<Context> contextProvider) {
    return new DbModule_ProvideSQLiteOpenHelperFactory(module, contextProvider);
  }
}
