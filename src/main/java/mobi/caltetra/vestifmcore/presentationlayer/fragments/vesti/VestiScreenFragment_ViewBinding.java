/*
 * Binds the views of a VestiScreenFragment layout to the fragment with ButterKnife and routes
 * their clicks to the fragment's handler methods. The constructor looks up each view by id, stores
 * the ones the fragment keeps as fields and attaches a click listener to seven of them, keeping
 * those seven views in its own fields. unbind reverses this: it clears the fragment fields,
 * detaches the listeners and drops its own references, and it may run only once per binding.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.vesti;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import mobi.caltetra.vestifmcore.R;

public class VestiScreenFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private VestiScreenFragment target;

  /**
   * Each View field below holds a view that has a click listener, so unbind can detach it; the sms
   * and news views are reachable only through these fields.
   */
  private View view2131624260;

  private View view2131624257;

  private View view2131624258;

  private View view2131624250;

  private View view2131624259;

  private View view2131624256;

  private View view2131624253;

  /**
   * Must run on the UI thread. findRequiredView fails with the given description if an id is
   * missing from source, so a layout lacking one of these ids stops binding at that view.
   */
  @UiThread
  public VestiScreenFragment_ViewBinding(final VestiScreenFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.question_retry, "field 'retryBtn' and method 'onClickRetry'");
    // castView checks that the found view is a Button and fails otherwise; the banner, phone and
    // progress views are stored as plain View with no type check.
    target.retryBtn = Utils.castView(view, R.id.question_retry, "field 'retryBtn'", Button.class);
    view2131624260 = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has had a turn, so a rapid double tap calls onClickRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onClickPlay'");
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageView.class);
    view2131624257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoBtn, "field 'videoBtn' and method 'onClickVideo'");
    target.videoBtn = Utils.castView(view, R.id.videoBtn, "field 'videoBtn'", ImageView.class);
    view2131624258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    target.bufferingProgress = Utils.findRequiredView(source, R.id.progressBar, "field 'bufferingProgress'");
    target.currentProgramLabel = Utils.findRequiredViewAsType(source, R.id.current_program_label, "field 'currentProgramLabel'", TextView.class);
    target.currentProgramTitle = Utils.findRequiredViewAsType(source, R.id.current_program_title, "field 'currentProgramTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_banner, "field 'staticBannerView' and method 'onClickBanner'");
    target.staticBannerView = view;
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBanner();
      }
    });
    target.bannersViewPager = Utils.findRequiredViewAsType(source, R.id.bannersViewPager, "field 'bannersViewPager'", LoopViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.phoneBtn, "field 'phoneBtn' and method 'onClickPhone'");
    target.phoneBtn = view;
    view2131624259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone();
      }
    });
    // No fragment field takes this view, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.smsBtn, "method 'onClickSms'");
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.news_btn, "method 'onClickNews'");
    view2131624253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VestiScreenFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryBtn = null;
    target.playBtn = null;
    target.videoBtn = null;
    target.bufferingProgress = null;
    target.currentProgramLabel = null;
    target.currentProgramTitle = null;
    target.staticBannerView = null;
    target.bannersViewPager = null;
    target.circlePageIndicator = null;
    target.phoneBtn = null;

    // Each anonymous listener holds a reference to target, so removing them stops these views from
    // calling into the fragment after unbind.
    view2131624260.setOnClickListener(null);
    view2131624260 = null;
    view2131624257.setOnClickListener(null);
    view2131624257 = null;
    view2131624258.setOnClickListener(null);
    view2131624258 = null;
    view2131624250.setOnClickListener(null);
    view2131624250 = null;
    view2131624259.setOnClickListener(null);
    view2131624259 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;
    view2131624253.setOnClickListener(null);
    view2131624253 = null;
  }
}
