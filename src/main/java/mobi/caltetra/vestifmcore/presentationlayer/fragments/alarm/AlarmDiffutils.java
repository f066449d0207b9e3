/*
 * Diff callback for alarm lists that treats two entries as the same item when their hour, minute
 * and days all match.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import com.github.norvorio.presentationlayer.fragments.core.BaseDiffCallback;

import java.util.List;

public class AlarmDiffutils extends BaseDiffCallback<AudioAlarmUIModel> {

  public AlarmDiffutils(List<AudioAlarmUIModel> mOldList, List<AudioAlarmUIModel> mNewList) {
    super(mOldList, mNewList);
  }

  @Override
  protected boolean areItemsTheSame(AudioAlarmUIModel oldItem, AudioAlarmUIModel newItem) {
    // Uses == on all three getters, so any difference in one of them makes the entries separate
    // items.
    return oldItem.getHour() == newItem.getHour()
      && oldItem.getMenute() == newItem.getMenute()
      && oldItem.getDays() == newItem.getDays();
  }
}
