/*
 * Pairs arrays of setting states and titles; the getters return the same arrays passed in, so
 * writes through them change the model.
 */
package mobi.caltetra.vestifmcore.domainlayer.models;

public class SettingsModel {
    /**
     * Static and mutable, so one value is shared by every instance; it starts at 0.
     */
    public static int needGCM = 0;

    private final String [] titles;
    private final boolean [] states;

    public SettingsModel(boolean [] states, String [] titles) {
        this.states = states;
        this.titles = titles;
    }

    public boolean[] getState() {
        return states;
    }

    public String[] getTitles() {
        return titles;
    }
}
