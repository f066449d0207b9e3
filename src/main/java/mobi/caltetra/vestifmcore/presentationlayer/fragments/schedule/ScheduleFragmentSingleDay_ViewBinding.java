/*
 * Binds one day's schedule list and progress bar from the page's view tree at construction. unbind
 * nulls both fields and throws if the binding was already cleared.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

/**
 * Binds the day's program list and its progress bar; both are required.
 */
public class ScheduleFragmentSingleDay_ViewBinding implements Unbinder {
  private ScheduleFragmentSingleDay target;

  @UiThread
  public ScheduleFragmentSingleDay_ViewBinding(ScheduleFragmentSingleDay target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This progress bar is looked up with its type, so a layout that uses another view class for
    // this id fails at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragmentSingleDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
