/*
 * Contract the fragment implements for the presenter: bind a timer state model, and switch between
 * picking a time and showing the countdown.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import com.github.norvorio.presentationlayer.fragments.core.BaseView;
import com.github.norvorio.presentationlayer.fragments.core.BindType;

public interface TimerSettingView extends BaseView, BindType<TimerStateUIModel> {
    /**
     * true selects picker mode; false selects the countdown.
     */
    void setTimerSettingMode(boolean mode);
}
