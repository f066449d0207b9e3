/*
 * Reads all settings as one model and changes a single setting by its list position.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

import mobi.caltetra.vestifmcore.domainlayer.models.SettingsModel;

public interface SettingsInteractor {
    SettingsModel getSettings();
    void setSettings(int position, boolean value);
}
