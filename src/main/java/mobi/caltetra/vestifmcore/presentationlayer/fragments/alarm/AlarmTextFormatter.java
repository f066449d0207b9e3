/*
 * Turns an alarm's days, hour and minute into display text for list rows and for the context
 * dialog title.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import mobi.caltetra.vestifmcore.domainlayer.models.Days;

public interface AlarmTextFormatter {
    CharSequence formatAlarmTime(Days days, int hour, int menute);
    CharSequence formatAlarmContextDialogTitle(AudioAlarmUIModel model);
}
