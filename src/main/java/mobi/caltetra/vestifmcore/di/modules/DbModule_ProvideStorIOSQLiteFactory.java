/*
 * Factory behind the StorIOSQLite binding. Each get() first asks its provider for the
 * SQLiteOpenHelper, which can trigger building that helper, and then hands it to
 * DbModule.provideStorIOSQLite. The helper provider therefore has to be wired before this factory
 * is used.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.database.sqlite.SQLiteOpenHelper;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideStorIOSQLiteFactory implements Factory<StorIOSQLite> {
  private final DbModule module;

  /**
   * Field name follows the someSQLiteOpenHelper parameter of the module method.
   */
  private final Provider<SQLiteOpenHelper> someSQLiteOpenHelperProvider;

  public DbModule_ProvideStorIOSQLiteFactory(
      DbModule module, Provider<SQLiteOpenHelper> someSQLiteOpenHelperProvider) {
    assert module != null;
    this.module = module;
    assert someSQLiteOpenHelperProvider != null;
    this.someSQLiteOpenHelperProvider = someSQLiteOpenHelperProvider;
  }

  @Override
  public StorIOSQLite get() {
    // Null results are rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideStorIOSQLite(someSQLiteOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorIOSQLite> create(
      DbModule module, Provider<SQLiteOpenHelper> someSQLiteOpenHelperProvider) {
    return new DbModule_ProvideStorIOSQLiteFactory(module, someSQLiteOpenHelperProvider);
  }
}
