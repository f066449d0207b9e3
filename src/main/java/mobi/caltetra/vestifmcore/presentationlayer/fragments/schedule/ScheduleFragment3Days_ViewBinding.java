/*
 * Attaches the three-day schedule screen's tab strip, day pager and progress view to the
 * fragment's fields. It throws at construction if any id is missing, and clears the fields once on
 * unbind.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

/**
 * Binds the day tabs, the day pager and the progress view; all three are required.
 */
public class ScheduleFragment3Days_ViewBinding implements Unbinder {
  private ScheduleFragment3Days target;

  @UiThread
  public ScheduleFragment3Days_ViewBinding(ScheduleFragment3Days target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.days_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.days_view_pager, "field 'viewPager'", ViewPager.class);
    // The untyped lookup returns a plain View, so this field can be used only through View methods
    // without a cast.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment3Days target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.progressBar = null;
  }
}
