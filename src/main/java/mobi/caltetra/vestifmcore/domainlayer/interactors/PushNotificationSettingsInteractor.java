/*
 * Declares switching push notifications on or off, with no arguments and no results.
 */
package mobi.caltetra.vestifmcore.domainlayer.interactors;

public interface PushNotificationSettingsInteractor {

    void enablePushNotifications();

    void disablePushNotifications();
}
