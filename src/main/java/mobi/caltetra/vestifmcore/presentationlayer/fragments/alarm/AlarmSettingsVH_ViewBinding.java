/*
 * Wires one alarm row's text and checkbox into the view holder's fields when built from the row
 * view; unbind clears them.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

/**
 * Binds an alarm row's text and checkbox; both are required.
 */
public class AlarmSettingsVH_ViewBinding implements Unbinder {
  private AlarmSettingsVH target;

  @UiThread
  public AlarmSettingsVH_ViewBinding(AlarmSettingsVH target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here rather than leaving a null field.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSettingsVH target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.checkBox = null;
  }
}
