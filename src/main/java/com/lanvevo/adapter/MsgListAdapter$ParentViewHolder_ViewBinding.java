/*
 * Binds the nine view fields of MsgListAdapter.ParentViewHolder to their views in an inflated row,
 * and clears them again. ButterKnife.bind(this, view) in the holder's constructor reaches the
 * constructor here, which looks up each id under the given source view. unbind then nulls the same
 * fields and may run only once per instance.
 */
package com.lanvevo.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;
import com.lanvevo.widgets.JustifyTextView_bk;

public final class MsgListAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private MsgListAdapter.ParentViewHolder target;

  @UiThread
  public MsgListAdapter$ParentViewHolder_ViewBinding(MsgListAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name only appears in that error message. Views kept as plain View need no
    // class check.
    target.msg_second_title = Utils.findRequiredViewAsType(source, R.id.msg_second_title, "field 'msg_second_title'", TextView.class);
    target.msg_second_checkbox = Utils.findRequiredViewAsType(source, R.id.msg_second_checkbox, "field 'msg_second_checkbox'", CheckBox.class);
    target.msg_second_date = Utils.findRequiredViewAsType(source, R.id.msg_second_date, "field 'msg_second_date'", TextView.class);
    target.msg_second_close_open_pic = Utils.findRequiredViewAsType(source, R.id.msg_second_close_open_pic, "field 'msg_second_close_open_pic'", ImageView.class);
    target.msg_second_title_layout = Utils.findRequiredView(source, R.id.msg_second_title_layout, "field 'msg_second_title_layout'");
    target.msg_second_content_layout = Utils.findRequiredView(source, R.id.msg_second_content_layout, "field 'msg_second_content_layout'");
    target.msg_second_content_text = Utils.findRequiredViewAsType(source, R.id.msg_second_content_text, "field 'msg_second_content_text'", JustifyTextView_bk.class);
    target.msg_content_bg = Utils.findRequiredViewAsType(source, R.id.msg_content_bg, "field 'msg_content_bg'", ImageView.class);
    target.msg_info_layout = Utils.findRequiredView(source, R.id.msg_info_layout, "field 'msg_info_layout'");
  }

  @Override
  public void unbind() {
    MsgListAdapter.ParentViewHolder target = this.target;
    // target is nulled on the first call, so a repeated unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_second_title = null;
    target.msg_second_checkbox = null;
    target.msg_second_date = null;
    target.msg_second_close_open_pic = null;
    target.msg_second_title_layout = null;
    target.msg_second_content_layout = null;
    target.msg_second_content_text = null;
    target.msg_content_bg = null;
    target.msg_info_layout = null;
  }
}
