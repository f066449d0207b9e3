/*
 * Holds one shared replaying rxbus Queue that carries Integer audio actions.
 */
package mobi.caltetra.vestifmcore.domainlayer.models;

import net.jokubasdargis.rxbus.Queue;

public class Queries {

    public static final Queue<Integer> AUDIO_ACTIONS = Queue.of(Integer.class).replay().build();
}
