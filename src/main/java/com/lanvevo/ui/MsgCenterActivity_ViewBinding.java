/*
 * Binds MsgCenterActivity's views to its fields and routes clicks on three views to its click
 * method. The one-argument constructor searches the window's decor view, and the two-argument one
 * does the lookups. Each clickable view is kept here so that unbind can remove its listener;
 * unbind clears the target and its fields and throws if called a second time.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvevo.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which is the signal that makes a second unbind throw.
   */
  private MsgCenterActivity target;

  private View view2131428531;

  private View view2131427475;

  private View view2131428528;

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
    target.current_activity_name = Utils.castView(view, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The button is bound to the field ticket_instruction, and its label drives the activity's
    // edit mode.
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = Utils.castView(view, R.id.right_text_button, "field 'ticket_instruction'", TextView.class);
    view2131428531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_center_listview, "field 'msg_center_listview'");
    target.msg_center_listview = Utils.castView(view, R.id.msg_center_listview, "field 'msg_center_listview'", PullToRefreshListView.class);
    // The field's type is plain View, so it is assigned without a cast.
    target.msg_center_has_no_msg_layout = Utils.findRequiredView(source, R.id.msg_center_has_no_msg_layout, "field 'msg_center_has_no_msg_layout'");
    // The loading layout is both a field and a click target; a tap on it reaches click, which
    // retries the load.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    view2131427475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = Utils.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = Utils.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    // Back gets only a listener; this class's field is its only stored reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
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
    MsgCenterActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.msg_center_listview = null;
    target.msg_center_has_no_msg_layout = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;

    // Listeners are removed before the references are dropped, so the views stop holding the old
    // target.
    view2131428531.setOnClickListener(null);
    view2131428531 = null;
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
