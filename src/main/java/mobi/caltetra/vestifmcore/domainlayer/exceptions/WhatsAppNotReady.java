/*
 * An empty checked exception type that carries no message or state of its own.
 */
package mobi.caltetra.vestifmcore.domainlayer.exceptions;

public class WhatsAppNotReady extends Exception{
}
