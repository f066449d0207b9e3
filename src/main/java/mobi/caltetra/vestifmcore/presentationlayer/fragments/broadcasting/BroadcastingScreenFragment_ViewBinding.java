/*
 * Connects the fragment's hsv field to the HorizontalScrollView in its inflated layout, and clears
 * that field again on unbind.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.broadcasting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

public class BroadcastingScreenFragment_ViewBinding implements Unbinder {
  private BroadcastingScreenFragment target;

  @UiThread
  public BroadcastingScreenFragment_ViewBinding(BroadcastingScreenFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a HorizontalScrollView; the
    // quoted field name appears in that error.
    target.hsv = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'hsv'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastingScreenFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view reference after unbind keeps the fragment from holding the old view
    // hierarchy.
    target.hsv = null;
  }
}
