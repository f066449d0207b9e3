/*
 * Defines two public string constants that other code can use as shared keys.
 */
package mobi.caltetra.vestifmcore.presentationlayer.gcm;

public class QuickstartPreferences {
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
