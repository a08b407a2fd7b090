/*
 * Binds each view field of a MsgCenterAdapter.ViewHolder to the view with the matching ID in a row
 * layout, and clears those fields again on unbind. The constructor does every lookup at once, and
 * unbind may run only once for each binding.
 */
package com.lanvevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;
import com.lanvevo.widgets.JustifyTextView_bk;

public class MsgCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private MsgCenterAdapter.ViewHolder target;

  @UiThread
  public MsgCenterAdapter$ViewHolder_ViewBinding(MsgCenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or, for the typed lookups, if the view
    // is not of the given class; the quoted field name appears in that error.
    target.msg_overview_msg_type = Utils.findRequiredViewAsType(source, R.id.msg_overview_msg_type, "field 'msg_overview_msg_type'", TextView.class);
    target.msg_overview_new_msg_count = Utils.findRequiredViewAsType(source, R.id.msg_overview_new_msg_count, "field 'msg_overview_new_msg_count'", TextView.class);
    target.msg_overview_new_msg_content = Utils.findRequiredViewAsType(source, R.id.msg_overview_new_msg_content, "field 'msg_overview_new_msg_content'", JustifyTextView_bk.class);
    target.msg_overview_new_msg_time = Utils.findRequiredViewAsType(source, R.id.msg_overview_new_msg_time, "field 'msg_overview_new_msg_time'", TextView.class);
    target.msg_overview_can_be_edit = Utils.findRequiredViewAsType(source, R.id.msg_overview_can_be_edit, "field 'msg_overview_can_be_edit'", CheckBox.class);
    target.unread_msg_attach_view = Utils.findRequiredView(source, R.id.unread_msg_attach_view, "field 'unread_msg_attach_view'");
    target.msg_layout = Utils.findRequiredView(source, R.id.msg_layout, "field 'msg_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.msg_overview_msg_type = null;
    target.msg_overview_new_msg_count = null;
    target.msg_overview_new_msg_content = null;
    target.msg_overview_new_msg_time = null;
    target.msg_overview_can_be_edit = null;
    target.unread_msg_attach_view = null;
    target.msg_layout = null;
  }
}
