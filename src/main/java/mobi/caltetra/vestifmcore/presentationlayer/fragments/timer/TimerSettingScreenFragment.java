/*
 * Shows the sleep timer screen: a time picker with a start button while no timer runs, or a
 * countdown text with a stop button while one does. The presenter decides the mode and the
 * fragment keeps the last value. That lets the single toggle button either read the picker and
 * start the timer, or stop it. Dependencies arrive through daggerInject, which builds the screen
 * component from the activity's component.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.github.norvorio.presentationlayer.fragments.core.BaseFragment;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import mobi.caltetra.radiorus.R;
import mobi.caltetra.vestifmcore.presentationlayer.activities.FragmentActivityComponent;

public class TimerSettingScreenFragment extends BaseFragment<TimerSettingPresenter> implements TimerSettingView {

    @BindView(R.id.timerTextView)
    TextView timerTextView;

    @BindView(R.id.timerPicker)
    TimePicker timerPicker;

    @BindView(R.id.timerToggleButton)
    Button timerToggleButton;

    /**
     * Mirrors the last value passed to setTimerSettingMode; it is false until the presenter sets
     * it.
     */
    private boolean timerSettingMode;

    public static TimerSettingScreenFragment open() {
        return new TimerSettingScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return mobi.caltetra.vestifmcore.R.layout.layout_timersettingscreen_fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        IToolbar toolbar = getToolbar();
        toolbar.setTitle(mobi.caltetra.vestifmcore.R.string.layout_timersettingscreen_fragment_title);

        // The picker defaults to 0:01, so pressing start without touching it passes the
        // presenter's nonzero check.
        timerPicker.setIs24HourView(true);
        timerPicker.setCurrentHour(0);
        timerPicker.setCurrentMinute(1);

        timerToggleButton.setOnClickListener(v -> onToggleButtonClick(v));
    }

    void onToggleButtonClick(View view){
        // Routes by the remembered mode, not by which widgets are visible.
        if (this.timerSettingMode){
            int hours = timerPicker.getCurrentHour();
            int minutes = timerPicker.getCurrentMinute();
            getPresenter().startTimer(hours, minutes);
        }else {
            getPresenter().stopTimer();
        }
    }

    @Override
    public void daggerInject() {
        // A fresh component is built on each call, so each injection gets its own presenter.
        FragmentActivityComponent component = getComponent(FragmentActivityComponent.class);
        DaggerTimerSettingScreenComponent.builder()
                .fragmentActivityComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public void bind(TimerStateUIModel timerStateUIModel) {
        int hours = timerStateUIModel.getHours();
        int minutes = timerStateUIModel.getMinutes();
        int seconds = timerStateUIModel.getSeconds();

        // Pads each part to two digits; for example, 1, 5 and 9 render as 01:05:09.
        timerTextView.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
    }

    @Override
    public void setTimerSettingMode(boolean settingMode) {

        timerSettingMode = settingMode;

        // true shows the picker with the start label; false shows the countdown with the stop
        // label.
        if (settingMode){
            timerTextView.setVisibility(View.GONE);
            timerPicker.setVisibility(View.VISIBLE);
            timerToggleButton.setText(mobi.caltetra.vestifmcore.R.string.start_button_label);
        }else {
            timerTextView.setVisibility(View.VISIBLE);
            timerPicker.setVisibility(View.GONE);
            timerToggleButton.setText(mobi.caltetra.vestifmcore.R.string.stop_button_label);
        }
    }
}
