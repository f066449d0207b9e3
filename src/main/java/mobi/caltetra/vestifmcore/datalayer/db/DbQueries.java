/*
 * Declares no members, so it holds no queries or state.
 */
package mobi.caltetra.vestifmcore.datalayer.db;

public class DbQueries {
}
