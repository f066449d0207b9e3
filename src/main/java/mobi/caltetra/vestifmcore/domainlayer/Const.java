/*
 * Holds one shared integer constant, LIMIT, set to 16.
 */
package mobi.caltetra.vestifmcore.domainlayer;

public class Const {

    public static final int LIMIT = 16;

}
