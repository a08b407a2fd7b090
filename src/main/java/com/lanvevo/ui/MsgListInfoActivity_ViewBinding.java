/*
 * Connects the layout of MsgListInfoActivity to its fields and its click handler. The constructor
 * looks up each id under the root view, casts it into the matching field, and routes clicks on the
 * back button, the header's right button and the loading layout to click. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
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

public class MsgListInfoActivity_ViewBinding implements Unbinder {
  private MsgListInfoActivity target;

  private View rightTextButtonView;
  private View loadingDataProgressLayoutView;
  private View backView;

  @UiThread
  public MsgListInfoActivity_ViewBinding(MsgListInfoActivity target) {
    // Without an explicit root view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListInfoActivity_ViewBinding(final MsgListInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The right button is both a field and a click source, so its view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = Utils.castView(view, R.id.right_text_button, "field 'ticket_instruction'", TextView.class);
    rightTextButtonView = view;
    // DebouncingOnClickListener drops rapid repeated taps before it calls click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.msg_list_info_listview = Utils.findRequiredViewAsType(source, R.id.msg_list_info_listview, "field 'msg_list_info_listview'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    loadingDataProgressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    // The back view has no field; it is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    MsgListInfoActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.msg_list_info_listview = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;

    // Listeners are removed so the views no longer hold a reference to the activity through them.
    rightTextButtonView.setOnClickListener(null);
    rightTextButtonView = null;
    loadingDataProgressLayoutView.setOnClickListener(null);
    loadingDataProgressLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
