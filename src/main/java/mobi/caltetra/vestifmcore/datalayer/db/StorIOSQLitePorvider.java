/*
 * Builds a StorIO SQLite instance over a supplied open helper and registers put, get and delete
 * resolvers for three model types: brands, podcasts and alarms. Callers run typed queries through
 * the returned object. StorIO picks resolvers by the object's class, so a class without a mapping
 * here cannot use the typed put, get or delete operations.
 */
package mobi.caltetra.vestifmcore.datalayer.db;

import android.database.sqlite.SQLiteOpenHelper;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;

import mobi.caltetra.vestifmcore.datalayer.db.models.alarm.AlarmDBModel;
import mobi.caltetra.vestifmcore.datalayer.db.models.alarm.AlarmDBModelStorIODeleteResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.alarm.AlarmDBModelStorIOGetResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.alarm.AlarmDBModelStorIOPutResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.BrandItemDB;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.BrandItemDBStorIOSQLiteDeleteResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.MyBrandItemDBStorIOSQLiteGetResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.brand.MyBrandItemDBStorIOSQLitePutResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.MyPodcastDbModelStorIOSQLiteGetResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.MyPodcastDbModelStorIOSQLitePutResolver;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.PodcastDbModel;
import mobi.caltetra.vestifmcore.datalayer.db.models.podcast.PodcastDbModelStorIOSQLiteDeleteResolver;

public class StorIOSQLitePorvider {

    /**
     * A new instance is built on each call; the helper passed in determines the database file, its
     * creation and its upgrades.
     */
    public static DefaultStorIOSQLite provide(SQLiteOpenHelper someSQLiteOpenHelper) {
        return DefaultStorIOSQLite.builder()
                .sqliteOpenHelper(someSQLiteOpenHelper)
                .addTypeMapping(BrandItemDB.class, SQLiteTypeMapping.<BrandItemDB>builder()
                        .putResolver(new MyBrandItemDBStorIOSQLitePutResolver())
                        .getResolver(new MyBrandItemDBStorIOSQLiteGetResolver())
                        .deleteResolver(new BrandItemDBStorIOSQLiteDeleteResolver())
                        .build()
                )
                .addTypeMapping(PodcastDbModel.class, SQLiteTypeMapping.<PodcastDbModel>builder()
                        .putResolver(new MyPodcastDbModelStorIOSQLitePutResolver())
                        .getResolver(new MyPodcastDbModelStorIOSQLiteGetResolver())
                        .deleteResolver(new PodcastDbModelStorIOSQLiteDeleteResolver())
                        .build())
                .addTypeMapping(AlarmDBModel.class, SQLiteTypeMapping.<AlarmDBModel>builder()
                        .putResolver(new AlarmDBModelStorIOPutResolver())
                        .getResolver(new AlarmDBModelStorIOGetResolver())
                        .deleteResolver(new AlarmDBModelStorIODeleteResolver())
                        .build())

                .build();
    }

}
