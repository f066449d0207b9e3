/*
 * Bundles the brand put, get and delete resolvers into one StorIO type mapping, so the brand model
 * can be registered as a single type.
 */
package mobi.caltetra.vestifmcore.datalayer.db.models.brand;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class BrandItemDBSQLiteTypeMapping extends SQLiteTypeMapping<BrandItemDB> {

    public BrandItemDBSQLiteTypeMapping() {
        super(new BrandItemDBStorIOSQLitePutResolver(),
                new BrandItemDBStorIOSQLiteGetResolver(),
                new BrandItemDBStorIOSQLiteDeleteResolver());
    }
}
