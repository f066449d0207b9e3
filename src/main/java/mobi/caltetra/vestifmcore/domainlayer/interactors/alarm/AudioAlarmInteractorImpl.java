package mobi.caltetra.vestifmcore.domainlayer.interactors.alarm;

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager;

import java.util.List;

import mobi.caltetra.vestifmcore.datalayer.utils.AlarmHelper;
import mobi.caltetra.vestifmcore.domainlayer.providers.AlarmDp;
import mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.AudioAlarmUIModel;

import rx.Observable;

/**
 * Writes go through the GlobalSubscriptionManager, so they finish even when the screen that
 * asked for them goes away.
 */
public class AudioAlarmInteractorImpl implements AudioAlarmInteractor {

    private final AlarmHelper helper;
    private final AlarmDp alarmDp;
    private final GlobalSubscriptionManager subscriptionManager;

    public AudioAlarmInteractorImpl(AlarmHelper helper, AlarmDp alarmDp, GlobalSubscriptionManager subscriptionManager) {
        this.helper = helper;
        this.alarmDp = alarmDp;
        this.subscriptionManager = subscriptionManager;
    }

    @Override
    public Observable<List<AudioAlarmUIModel>> observeAlarm() {
        return alarmDp.observeAlarm().doOnNext(this::setNextAlarm);
    }

    private void setNextAlarm(List<AudioAlarmUIModel> alarms) {
        AudioAlarmUIModel next = helper.getNextAlarm(alarms);
        if (next != null) {
            helper.setAlarm(helper.getTime(next));
        } else {
            helper.clearAlarm();
        }
    }

    @Override
    public void add(AudioAlarmUIModel model) {
        subscriptionManager.subscribe(alarmDp.add(model));
    }

    @Override
    public void remove(AudioAlarmUIModel model) {
        subscriptionManager.subscribe(alarmDp.remove(model));
    }

    /**
     * The put matches the stored row by time and days, so it rewrites that row's enabled flag.
     */
    @Override
    public void updateState(AudioAlarmUIModel model) {
        subscriptionManager.subscribe(alarmDp.add(model));
    }
}
