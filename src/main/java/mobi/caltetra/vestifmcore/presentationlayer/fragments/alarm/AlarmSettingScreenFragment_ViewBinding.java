/*
 * Looks up the fragment's list and empty view in the given view tree at construction and writes
 * them into its fields. unbind empties those fields again and may be called only once per binding.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

/**
 * Binds the alarm list and its empty view; both are required.
 */
public class AlarmSettingScreenFragment_ViewBinding implements Unbinder {
  private AlarmSettingScreenFragment target;

  @UiThread
  public AlarmSettingScreenFragment_ViewBinding(AlarmSettingScreenFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, naming the field in the
    // message; the typed lookup also fails on a view of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSettingScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
