/*
 * Reads and stores a session token string.
 */
package mobi.caltetra.vestifmcore.domainlayer.providers;

public interface SessionDataProvider {

    String getToken();

    void saveToken(String newToken);
}
