/*
 * A list of Link values under its own type name, with ArrayList behaviour unchanged.
 */
package mobi.caltetra.vestifmcore.domainlayer.models;

import java.util.ArrayList;
import java.util.List;

public class Section extends ArrayList<Link> implements List<Link> {

    public Section() {
        super();
    }
}
