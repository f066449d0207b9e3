/*
 * Presenter for the alarm settings screen. On view attach it subscribes to the interactor's alarm
 * stream and pushes each list to the view's bind. User actions pass straight to
 * AudioAlarmInteractor: changing an alarm's state, removing one, and adding one.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter;
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.domainlayer.interactors.alarm.AudioAlarmInteractor;
import mobi.caltetra.vestifmcore.domainlayer.models.Days;

public class AlarmSettingPresenter extends BasePresenter<AlarmSettingView> {

  private AudioAlarmInteractor alarmInteractor;


  @Inject
  public AlarmSettingPresenter(AudioAlarmInteractor alarmInteractor) {
    this.alarmInteractor = alarmInteractor;
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    // Subscribed on every attach, so a freshly attached view receives the alarm lists emitted from
    // then on.
    subscribeUI(alarmInteractor.observeAlarm(), new AlarmViewSubscriber());
  }

  public void updateState(AudioAlarmUIModel model) {
    alarmInteractor.updateState(model);
  }

  public void removeAlarm(AudioAlarmUIModel model) {
    alarmInteractor.remove(model);
  }

  public void addAlarm(int hour, int min, Days days) {
    // Argument order for the model is days, hour, minute, flag. Every added alarm starts with the
    // flag set to true.
    alarmInteractor.add(new AudioAlarmUIModel(days, hour, min, true));
  }

  /**
   * Static nested class, so it holds no presenter reference. It reaches the view only through
   * view().
   */
  private static class AlarmViewSubscriber
    extends ViewSubscriber<AlarmSettingView, List<AudioAlarmUIModel>> {

    @Override
    public void onNext(List<AudioAlarmUIModel> audioAlarmUIModels) {
      view().bind(audioAlarmUIModels);
    }
  }
}
