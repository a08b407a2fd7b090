/*
 * Binds the item-row views of a reward-ticket list to its row holder and releases them again. The
 * constructor assigns every holder field from the inflated row by resource id, and unbind() nulls
 * each one. Each binding supports exactly one unbind after construction.
 */
package com.lanvevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

/**
 * An Unbinder for a single reward row, matching the fields of UseRewardTicketAdapter.ViewHolder.
 */
public class UseRewardTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a null value here means the views have already been released.
   */
  private UseRewardTicketAdapter.ViewHolder target;

  /**
   * Each lookup searches beneath source by id; ButterKnife throws if a required view is missing or
   * has the wrong type.
   */
  @UiThread
  public UseRewardTicketAdapter$ViewHolder_ViewBinding(UseRewardTicketAdapter.ViewHolder target, View source) {
    this.target = target;

    target.offset_cash_money = Utils.findRequiredViewAsType(source, R.id.offset_cash_money, "field 'offset_cash_money'", TextView.class);
    target.offset_cash_comment = Utils.findRequiredViewAsType(source, R.id.offset_cash_comment, "field 'offset_cash_comment'", TextView.class);
    target.offset_cash_use_limit = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'", TextView.class);
    target.offset_cash_use_time = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_time, "field 'offset_cash_use_time'", TextView.class);
    target.ticket_not_use_tag = Utils.findRequiredViewAsType(source, R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'", TextView.class);
    // Fields typed as plain View use the untyped lookup because no cast is needed.
    target.offset_cash_use_time_view = Utils.findRequiredView(source, R.id.offset_cash_use_time_view, "field 'offset_cash_use_time_view'");
    target.offset_cash_use_limit_ = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'", TextView.class);
    target.ticket_has_out_or_used = Utils.findRequiredViewAsType(source, R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'", ImageView.class);
    target.ticket_up_layout = Utils.findRequiredView(source, R.id.ticket_up_layout, "field 'ticket_up_layout'");
    target.selected_bg = Utils.findRequiredView(source, R.id.selected_bg, "field 'selected_bg'");
    // This is the one field that differs from the coupon row binding; it is the text that shows
    // the computed reward.
    target.reward_amount = Utils.findRequiredViewAsType(source, R.id.reward_amount, "field 'reward_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseRewardTicketAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which makes any later unbind hit the
    // check above.
    this.target = null;

    target.offset_cash_money = null;
    target.offset_cash_comment = null;
    target.offset_cash_use_limit = null;
    target.offset_cash_use_time = null;
    target.ticket_not_use_tag = null;
    target.offset_cash_use_time_view = null;
    target.offset_cash_use_limit_ = null;
    target.ticket_has_out_or_used = null;
    target.ticket_up_layout = null;
    target.selected_bg = null;
    target.reward_amount = null;
  }
}
