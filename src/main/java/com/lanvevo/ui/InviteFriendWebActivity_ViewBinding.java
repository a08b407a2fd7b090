/*
 * Binds InviteFriendWebActivity's progress views, title, right-hand text button, web view
 * container and alpha_bg overlay. Taps on the progress layout and on back go to the activity's
 * click method. Lookups are required and typed, so the layout must supply every id with a
 * compatible view class. The two click targets are also kept here so unbind() can remove their
 * listeners.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds InviteFriendWebActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class InviteFriendWebActivity_ViewBinding implements Unbinder {
  private InviteFriendWebActivity target;

  /**
   * Held only for listener removal; back has no field in the activity.
   */
  private View viewloan_frag_progress_layout;
  private View viewback;

  @UiThread
  public InviteFriendWebActivity_ViewBinding(InviteFriendWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendWebActivity_ViewBinding(final InviteFriendWebActivity target, View source) {
    this.target = target;

    View view;
    target.loanFragProgress = Utils.findRequiredViewAsType(source, R.id.loan_frag_progress, "field 'loanFragProgress'", ImageView.class);
    target.loanFragProgressText = Utils.findRequiredViewAsType(source, R.id.loan_frag_progress_text, "field 'loanFragProgressText'", ImageView.class);
    // The progress layout is fetched once as View, cast to LinearLayout for the field, and then
    // given the listener, so the field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.loan_frag_progress_layout, "field 'loanFragProgressLayout' and method 'click'");
    target.loanFragProgressLayout = Utils.castView(view, R.id.loan_frag_progress_layout, "field 'loanFragProgressLayout'", LinearLayout.class);
    viewloan_frag_progress_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view to the one click method, which must branch on the
        // view's id.
        target.click(p0);
      }
    });
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.rightTextButton = Utils.findRequiredViewAsType(source, R.id.right_text_button, "field 'rightTextButton'", TextView.class);
    target.invite_web_view_container = Utils.findRequiredViewAsType(source, R.id.invite_web_view_container, "field 'invite_web_view_container'", LinearLayout.class);
    // alpha_bg is kept as a plain View, so any view class at that id satisfies the binding.
    target.alpha_bg = Utils.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call throw. Listeners are detached last,
    // through this class's own references, because the activity fields are already null by then.
    this.target = null;

    target.loanFragProgress = null;
    target.loanFragProgressText = null;
    target.loanFragProgressLayout = null;
    target.currentActivityName = null;
    target.rightTextButton = null;
    target.invite_web_view_container = null;
    target.alpha_bg = null;

    viewloan_frag_progress_layout.setOnClickListener(null);
    viewloan_frag_progress_layout = null;
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
