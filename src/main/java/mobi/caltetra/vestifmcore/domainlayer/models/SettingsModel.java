package mobi.caltetra.vestifmcore.domainlayer.models;

public class SettingsModel {
    /**
     * Static and mutable, so every instance and caller shares one value.
     */
    public static int needGCM = 0;

    private final String [] strings;
    private final boolean [] booleen;

    /**
     * The arrays are stored as given, so caller changes show through both getters.
     */
    public SettingsModel(boolean [] booleen, String [] strings) {
        this.booleen = booleen;
        this.strings = strings;
    }

    public boolean[] getState() {
        return booleen;
    }

    public String[] getTitles() {
        return strings;
    }
}
