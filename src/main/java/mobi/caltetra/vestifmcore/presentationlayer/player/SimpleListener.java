/*
 * Declares a single callback, onEvent, with no arguments and no result.
 */
package mobi.caltetra.vestifmcore.presentationlayer.player;

public interface SimpleListener {
    void onEvent();
}
