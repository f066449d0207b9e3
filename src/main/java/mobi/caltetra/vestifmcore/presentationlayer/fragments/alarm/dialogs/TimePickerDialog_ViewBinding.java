/*
 * Binds TimePickerDialog's seven check box fields and its time picker field to views found in an
 * inflated layout, and clears them again in unbind(). The constructor looks up each id and casts
 * the view to the field's type. unbind() nulls the same eight fields and forgets the target, so
 * each binding can be unbound only once.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  @UiThread
  public TimePickerDialog_ViewBinding(TimePickerDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name goes into that error message.
    target.mondayCheck =
        Utils.findRequiredViewAsType(source, R.id.week_day_monday, "field 'mondayCheck'", CheckBox.class);
    target.tuesdayCheck =
        Utils.findRequiredViewAsType(source, R.id.week_day_tuesday, "field 'tuesdayCheck'", CheckBox.class);
    target.wednesdayCheck =
        Utils.findRequiredViewAsType(source, R.id.week_day_wednesday, "field 'wednesdayCheck'", CheckBox.class);
    target.thursdayCheck =
        Utils.findRequiredViewAsType(source, R.id.week_day_thursday, "field 'thursdayCheck'", CheckBox.class);
    target.fridayCheck =
        Utils.findRequiredViewAsType(source, R.id.week_day_friday, "field 'fridayCheck'", CheckBox.class);
    target.saturdayCheck =
        Utils.findRequiredViewAsType(source, R.id.week_day_saturday, "field 'saturdayCheck'", CheckBox.class);
    target.sundayCheck =
        Utils.findRequiredViewAsType(source, R.id.week_day_sunday, "field 'sundayCheck'", CheckBox.class);
    target.timePicker =
        Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerDialog target = this.target;
    // A second unbind() throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this binding's reference to the dialog before its view fields
    // are nulled.
    this.target = null;

    target.mondayCheck = null;
    target.tuesdayCheck = null;
    target.wednesdayCheck = null;
    target.thursdayCheck = null;
    target.fridayCheck = null;
    target.saturdayCheck = null;
    target.sundayCheck = null;
    target.timePicker = null;
  }
}
