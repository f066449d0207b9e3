/*
 * Cache keyed by LocalCacheItemType, with generically typed reads and writes.
 */
package mobi.caltetra.vestifmcore.datalayer.store;

public interface MemoryStorage {

    <T> T get(LocalCacheItemType type);

    boolean has(LocalCacheItemType type);

    <T> void save(LocalCacheItemType type, T item);

}
