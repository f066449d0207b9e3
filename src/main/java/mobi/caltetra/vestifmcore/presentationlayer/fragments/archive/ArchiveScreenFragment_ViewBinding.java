/*
 * Pulls the archive screen's play bar, list, swipe-to-refresh layout, radio group and empty view
 * out of source into the fragment's fields, and fails at once if any is absent. unbind reverses
 * this exactly once. The fields assigned in the constructor and those nulled in unbind have to
 * match, or a view stays referenced after the screen is gone.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

/**
 * Binds the archive screen's views when constructed and clears them on unbind.
 */
public class ArchiveScreenFragment_ViewBinding implements Unbinder {
  private ArchiveScreenFragment target;

  @UiThread
  public ArchiveScreenFragment_ViewBinding(ArchiveScreenFragment target, View source) {
    this.target = target;

    // The ids differ from the field names: play_bar fills playPanelControlsView, and
    // category_empty_view fills emptyView further down.
    target.playPanelControlsView = Utils.findRequiredView(source, R.id.play_bar, "field 'playPanelControlsView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.emptyView = Utils.findRequiredView(source, R.id.category_empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playPanelControlsView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.radioGroup = null;
    target.emptyView = null;
  }
}
