package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds InviteFriendActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View viewback;
  private View viewinvite_friend_copy;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.inviteFriendLink = Utils.findRequiredViewAsType(source, R.id.invite_friend_link, "field 'inviteFriendLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend_copy, "method 'click'");
    viewinvite_friend_copy = view;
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
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentActivityName = null;
    target.inviteFriendLink = null;

    viewback.setOnClickListener(null);
    viewback = null;
    viewinvite_friend_copy.setOnClickListener(null);
    viewinvite_friend_copy = null;
  }
}
