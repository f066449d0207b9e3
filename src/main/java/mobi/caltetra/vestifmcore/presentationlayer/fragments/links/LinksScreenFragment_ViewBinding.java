/*
 * Connects LinksScreenFragment to its layout. The constructor finds section_container in the given
 * root view and stores it in linearLayout, and unbind clears that field.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.links;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

@SuppressWarnings("ALL")
public class LinksScreenFragment_ViewBinding implements Unbinder {
  private LinksScreenFragment target;

  @UiThread
  public LinksScreenFragment_ViewBinding(LinksScreenFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout, so a
    // layout without section_container fails here.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.section_container, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinksScreenFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
  }
}
