/*
 * RecyclerView adapter for the alarm settings list, with a layout of item_alarm per row. Each
 * AlarmSettingsVH holder it creates gets the shared AlarmTextFormatter and the current
 * change-state listener.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.support.v7.util.DiffUtil;
import android.view.View;

import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter;

import java.util.List;

import javax.inject.Inject;

import mobi.caltetra.vestifmcore.R;

public class AlarmSettingAdapter extends MySimpleBaseAdapter<AudioAlarmUIModel, AlarmSettingsVH> {

  private final AlarmTextFormatter formatter;
  /**
   * Read when each holder is created, so it must be set before rows are built for existing holders
   * to receive it.
   */
  private Listener onChangeState;

  @Inject
  public AlarmSettingAdapter(AlarmTextFormatter formatter) {
    this.formatter = formatter;
  }

  @Override
  protected AlarmSettingsVH getHolder(View view) {
    return new AlarmSettingsVH(view, onChangeState, formatter);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_alarm;
  }

  @Override
  protected DiffUtil.Callback getDiffCallback(List<AudioAlarmUIModel> oldList, List<AudioAlarmUIModel> newList) {
    return null;
  }


  public interface Listener {
    void changeState(AudioAlarmUIModel model);
  }

  public void setOnChangeState(Listener onChangeState) {
    this.onChangeState = onChangeState;
  }


}
