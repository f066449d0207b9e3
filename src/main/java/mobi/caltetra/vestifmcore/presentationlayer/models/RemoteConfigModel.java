/*
 * Holds one RadioModel per station field, each created up front so none starts null.
 */
package mobi.caltetra.vestifmcore.presentationlayer.models;

public class RemoteConfigModel {
    public RadioModel vestifm = new RadioModel();
    public RadioModel radiorus = new RadioModel();
    public RadioModel cultradio = new RadioModel();
}
