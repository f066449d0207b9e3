/*
 * Looks up an ArchiveVH's title and star views inside its row, and clears them again on unbind.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

public class ArchiveVH_ViewBinding implements Unbinder {
  private ArchiveVH target;

  @UiThread
  public ArchiveVH_ViewBinding(ArchiveVH target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the row layout lacks that id. That is why both
    // fields are @Nullable and why bind checks them.
    target.titleView = Utils.findOptionalViewAsType(source, R.id.archive_item_title, "field 'titleView'", TextView.class);
    target.star = Utils.findOptionalViewAsType(source, R.id.archive_favorite_star, "field 'star'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchiveVH target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.star = null;
  }
}
