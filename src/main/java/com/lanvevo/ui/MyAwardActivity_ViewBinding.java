/*
 * Connects MyAwardActivity's title, back view and right-hand text button to views under a root
 * view, and routes five clickable views to backToLastActivity through debouncing listeners. A
 * lookup throws if its id is missing or the view has the wrong type. unbind clears the activity's
 * fields and detaches every listener, and may run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class MyAwardActivity_ViewBinding implements Unbinder {
  private MyAwardActivity target;

  private View backClickView;
  private View rightTextButtonClickView;
  private View rewardLayoutClickView;
  private View couponLayoutClickView;
  private View kindRewardLayoutClickView;

  @UiThread
  public MyAwardActivity_ViewBinding(MyAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAwardActivity_ViewBinding(final MyAwardActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // back is both a field and a click target, so this one lookup feeds both the activity field
    // and the listener field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backToLastActivity'");
    target.back = view;
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'mRightTextButton' and method 'backToLastActivity'");
    // The view is found once and cast for the activity field, while the uncast reference keeps the
    // listener so unbind can clear it; castView throws if the view is not a TextView.
    target.mRightTextButton = Utils.castView(view, R.id.right_text_button, "field 'mRightTextButton'", TextView.class);
    rightTextButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    // The three layout entries have no field in the activity; these click-view fields are their
    // only references here and are used by unbind.
    view = Utils.findRequiredView(source, R.id.reward_layout, "method 'backToLastActivity'");
    rewardLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'backToLastActivity'");
    couponLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kind_reward_layout, "method 'backToLastActivity'");
    kindRewardLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAwardActivity target = this.target;
    // A null target means unbind already ran, and throwing makes a double call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.back = null;
    target.mRightTextButton = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    rightTextButtonClickView.setOnClickListener(null);
    rightTextButtonClickView = null;
    rewardLayoutClickView.setOnClickListener(null);
    rewardLayoutClickView = null;
    couponLayoutClickView.setOnClickListener(null);
    couponLayoutClickView = null;
    kindRewardLayoutClickView.setOnClickListener(null);
    kindRewardLayoutClickView = null;
  }
}
