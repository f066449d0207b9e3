/*
 * Groups one station's URL settings and app-update settings, each created with its defaults.
 */
package mobi.caltetra.vestifmcore.presentationlayer.models;

public class RadioModel {
    public UrlModel url = new UrlModel();
    public UpdateAppModel updateApp = new UpdateAppModel();
}
