/*
 * Fills the podcast screen's list, empty view, empty-state text and play bar from source at
 * construction. unbind empties the same four fields and throws if called twice.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

/**
 * Binds the podcast list screen's views when constructed and clears them on unbind.
 */
public class PodcastScreenFragment_ViewBinding implements Unbinder {
  private PodcastScreenFragment target;

  @UiThread
  public PodcastScreenFragment_ViewBinding(PodcastScreenFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.category_empty_view, "field 'emptyView'");
    // emptyTextView is searched for in the whole source tree, not inside emptyView, so the layout
    // may place it anywhere under the fragment's root.
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_text_view, "field 'emptyTextView'", AppCompatTextView.class);
    target.playPanelControlsView = Utils.findRequiredView(source, R.id.play_bar, "field 'playPanelControlsView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PodcastScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes the already-cleared check fire on the next call.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.emptyTextView = null;
    target.playPanelControlsView = null;
  }
}
