/*
 * Holds a minimum Android build number and an Android link, defaulting to 0 and empty.
 */
package mobi.caltetra.vestifmcore.presentationlayer.models;

public class UpdateAppModel {
    public int minBuildAndroid = 0;
    public String linkAndroid = "";
}
