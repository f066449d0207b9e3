/*
 * Dagger module for the SQLite layer: it creates one MySQLiteOpenHelper from the Context and wraps
 * that helper in a StorIOSQLite through StorIOSQLitePorvider. Because provideStorIOSQLite takes
 * the helper as a parameter, Dagger resolves the helper first.
 */
package mobi.caltetra.vestifmcore.di.modules;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import mobi.caltetra.vestifmcore.datalayer.db.MySQLiteOpenHelper;
import mobi.caltetra.vestifmcore.datalayer.db.StorIOSQLitePorvider;

@Module
public class DbModule {

    @Provides
    @Singleton
    @NonNull
    public StorIOSQLite provideStorIOSQLite(SQLiteOpenHelper someSQLiteOpenHelper) {
        // The StorIOSQLite and any class injected with SQLiteOpenHelper share the same singleton
        // helper instance.
        return StorIOSQLitePorvider.provide(someSQLiteOpenHelper);
    }

    @Provides
    @Singleton
    @NonNull
    public SQLiteOpenHelper provideSQLiteOpenHelper(Context context) {
        return new MySQLiteOpenHelper(context);
    }

}
