package mobi.caltetra.vestifmcore.domainlayer.interactors.alarm;

import java.util.List;

import mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.AudioAlarmUIModel;

import rx.Observable;

/**
 * The stored wake-up alarms and the one system alarm set for the next of them.
 */
public interface AudioAlarmInteractor {

    /**
     * Emits the stored alarms on subscription and after every change. Each emission also sets the
     * system alarm for the next enabled alarm, or clears it when none is enabled.
     */
    Observable<List<AudioAlarmUIModel>> observeAlarm();

    void add(AudioAlarmUIModel model);

    void remove(AudioAlarmUIModel model);

    void updateState(AudioAlarmUIModel model);
}
