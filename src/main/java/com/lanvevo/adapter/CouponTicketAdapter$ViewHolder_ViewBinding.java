/*
 * Connects a coupon row holder to its layout: the constructor looks up nine views by id, seven
 * checked against an expected type and two taken as plain views, and unbind nulls all nine. The
 * binding keeps the holder until unbind and rejects a second unbind.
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

public class CouponTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponTicketAdapter.ViewHolder target;

  @UiThread
  public CouponTicketAdapter$ViewHolder_ViewBinding(CouponTicketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or wrong type throws at bind time with the quoted field name in the message,
    // so every id here must exist in the row layout.
    target.offset_cash_money = Utils.findRequiredViewAsType(source, R.id.offset_cash_money, "field 'offset_cash_money'", TextView.class);
    target.offset_cash_comment = Utils.findRequiredViewAsType(source, R.id.offset_cash_comment, "field 'offset_cash_comment'", TextView.class);
    target.offset_cash_use_limit = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'", TextView.class);
    target.offset_cash_use_time = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_time, "field 'offset_cash_use_time'", TextView.class);
    target.ticket_not_use_tag = Utils.findRequiredViewAsType(source, R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'", TextView.class);
    // This field is typed View, so only the view's presence is checked, not its class.
    target.offset_cash_use_time_view = Utils.findRequiredView(source, R.id.offset_cash_use_time_view, "field 'offset_cash_use_time_view'");
    target.offset_cash_use_limit_ = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'", TextView.class);
    target.ticket_has_out_or_used = Utils.findRequiredViewAsType(source, R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'", ImageView.class);
    target.ticket_up_layout = Utils.findRequiredView(source, R.id.ticket_up_layout, "field 'ticket_up_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTicketAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
