/*
 * Looks up the panel's six views by id in a source view and assigns them to the panel's fields.
 * unbind reverses this by nulling those fields, and it may run only once per binding.
 */
package mobi.caltetra.vestifmcore.presentationlayer.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

public class PlayPanelControls_ViewBinding implements Unbinder {
  private PlayPanelControls target;

  @UiThread
  public PlayPanelControls_ViewBinding(PlayPanelControls target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.main_media_play, "field 'play'", ImageButton.class);
    target.currentText = Utils.findRequiredViewAsType(source, R.id.volume_control_current, "field 'currentText'", TextView.class);
    target.maxText = Utils.findRequiredViewAsType(source, R.id.volume_control_max, "field 'maxText'", TextView.class);
    target.forward10 = Utils.findRequiredViewAsType(source, R.id.forward10, "field 'forward10'", ImageButton.class);
    target.backward10 = Utils.findRequiredViewAsType(source, R.id.backward10, "field 'backward10'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPanelControls target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.play = null;
    target.currentText = null;
    target.maxText = null;
    target.forward10 = null;
    target.backward10 = null;
  }
}
