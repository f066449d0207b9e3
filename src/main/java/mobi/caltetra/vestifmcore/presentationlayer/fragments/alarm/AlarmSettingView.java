/*
 * This is the contract the presenter talks to: base view behaviour plus
 * bind(List<AudioAlarmUIModel>), which AlarmSettingScreenFragment implements to render the list.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.fragments.core.BindType;

import java.util.List;

public interface AlarmSettingView extends BaseView, BindType<List<AudioAlarmUIModel>>{

}
