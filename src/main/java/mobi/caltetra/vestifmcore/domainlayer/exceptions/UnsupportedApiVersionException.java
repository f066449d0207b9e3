/*
 * A checked throwable type with no members, extending Throwable directly rather than Exception.
 */
package mobi.caltetra.vestifmcore.domainlayer.exceptions;

public class UnsupportedApiVersionException extends Throwable {
}
