/*
 * Provider contract for alarms: an Observable of alarm lists, plus add and remove calls that each
 * return an rx Observable.
 */
package mobi.caltetra.vestifmcore.domainlayer.providers;

import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.AudioAlarmUIModel;

import rx.Observable;

public interface AlarmDp {

    Observable<List<AudioAlarmUIModel>> observeAlarm();

    Observable<Void> add(AudioAlarmUIModel model);

    Observable<Void> remove(AudioAlarmUIModel model);

}
