/*
 * Fills PodcastVH's view fields from the row view and clears them again. The four text and image
 * fields are looked up by id with a type check, and the other four with a plain findViewById; an
 * id absent from the layout leaves its field null. unbind() may run only once: it drops the target
 * and nulls all eight fields, and a second call throws IllegalStateException.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.podcast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.caltetra.vestifmcore.R;

public class PodcastVH_ViewBinding implements Unbinder {
  private PodcastVH target;

  @UiThread
  public PodcastVH_ViewBinding(PodcastVH target, View source) {
    this.target = target;

    target.title = Utils.findOptionalViewAsType(source, R.id.news_title, "field 'title'", TextView.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.news_date, "field 'date'", TextView.class);
    target.desc = Utils.findOptionalViewAsType(source, R.id.news_desc, "field 'desc'", TextView.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.news_play, "field 'icon'", ImageView.class);
    target.downLoad = source.findViewById(R.id.news_download);
    target.delete = source.findViewById(R.id.news_delete);
    target.listenedIcon = source.findViewById(R.id.listened_icon);
    target.share = source.findViewById(R.id.news_share);
  }

  @Override
  @CallSuper
  public void unbind() {
    PodcastVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.desc = null;
    target.icon = null;
    target.downLoad = null;
    target.delete = null;
    target.listenedIcon = null;
    target.share = null;
  }
}
