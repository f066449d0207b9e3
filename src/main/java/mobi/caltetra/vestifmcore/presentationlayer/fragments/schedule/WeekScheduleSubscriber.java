/*
 * Declares a package-private class with no fields or methods.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

class WeekScheduleSubscriber {
}
