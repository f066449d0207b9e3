/*
 * Binds the ScheduleScreenFragment's viewPager field to the scheduleVP view found under a given
 * root. On unbind it clears the field again, after which this binding cannot be reused.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

public class ScheduleScreenFragment_ViewBinding implements Unbinder {
  private ScheduleScreenFragment target;

  @UiThread
  public ScheduleScreenFragment_ViewBinding(ScheduleScreenFragment target, View source) {
    this.target = target;

    // Throws if scheduleVP is absent or is not a ViewPager. The quoted text names the field in
    // that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.scheduleVP, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleScreenFragment target = this.target;
    // A second unbind fails here, because the first call sets the target to null before clearing
    // the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
