/*
 * Binds the timer fragment's text view, time picker and toggle button by id from an inflated
 * layout, and clears them again on unbind.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.timer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

public class TimerSettingScreenFragment_ViewBinding implements Unbinder {
  private TimerSettingScreenFragment target;

  @UiThread
  public TimerSettingScreenFragment_ViewBinding(TimerSettingScreenFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.timerTextView = Utils.findRequiredViewAsType(source, R.id.timerTextView, "field 'timerTextView'", TextView.class);
    target.timerPicker = Utils.findRequiredViewAsType(source, R.id.timerPicker, "field 'timerPicker'", TimePicker.class);
    target.timerToggleButton = Utils.findRequiredViewAsType(source, R.id.timerToggleButton, "field 'timerToggleButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerSettingScreenFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerTextView = null;
    target.timerPicker = null;
    target.timerToggleButton = null;
  }
}
