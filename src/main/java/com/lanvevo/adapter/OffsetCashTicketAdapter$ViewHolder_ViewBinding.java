/*
 * Wires the views of an offset cash ticket row into OffsetCashTicketAdapter.ViewHolder. The
 * constructor looks up each child view of the inflated row by id and stores it in a holder field,
 * and unbind reverses this by nulling the same fields. ButterKnife.bind in the holder's
 * constructor runs this constructor, so every field is filled before the holder reads any view.
 * Both methods are meant for the UI thread, and unbind may run only once per instance.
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

public class OffsetCashTicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private OffsetCashTicketAdapter.ViewHolder target;

  @UiThread
  public OffsetCashTicketAdapter$ViewHolder_ViewBinding(OffsetCashTicketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row,
    // and the typed lookups also throw if the view has another type, so the layout must contain
    // all nine ids.
    target.offset_cash_money = Utils.findRequiredViewAsType(source, R.id.offset_cash_money, "field 'offset_cash_money'", TextView.class);
    target.offset_cash_comment = Utils.findRequiredViewAsType(source, R.id.offset_cash_comment, "field 'offset_cash_comment'", TextView.class);
    target.offset_cash_use_limit = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_limit, "field 'offset_cash_use_limit'", TextView.class);
    target.offset_cash_use_time = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_time, "field 'offset_cash_use_time'", TextView.class);
    target.ticket_not_use_tag = Utils.findRequiredViewAsType(source, R.id.ticket_not_use_tag, "field 'ticket_not_use_tag'", TextView.class);
    target.offset_cash_use_time_view = Utils.findRequiredView(source, R.id.offset_cash_use_time_view, "field 'offset_cash_use_time_view'");
    target.offset_cash_use_limit_ = Utils.findRequiredViewAsType(source, R.id.offset_cash_use_limit_, "field 'offset_cash_use_limit_'", TextView.class);
    target.ticket_has_out_or_used = Utils.findRequiredViewAsType(source, R.id.ticket_has_out_or_used, "field 'ticket_has_out_or_used'", ImageView.class);
    target.ticket_up_layout = Utils.findRequiredView(source, R.id.ticket_up_layout, "field 'ticket_up_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OffsetCashTicketAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a repeated call fails here instead of touching the
    // holder again.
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
