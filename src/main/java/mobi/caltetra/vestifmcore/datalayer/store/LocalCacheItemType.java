/*
 * Values used as slot keys by the MemoryStorage methods.
 */
package mobi.caltetra.vestifmcore.datalayer.store;

public enum LocalCacheItemType {
    TOKEN, USER
}
