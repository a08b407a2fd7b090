/*
 * Wires the views of a prize row into PrizeListAdapter.ViewHolder. The constructor looks up seven
 * child views by id and stores them in holder fields, and it attaches a click listener on the
 * address area that forwards to the holder's click method. unbind nulls those fields, detaches
 * that listener, and may run only once.
 */
package com.lanvevo.adapter;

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

public class PrizeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrizeListAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still reach the view and remove its
   * listener after the field is nulled.
   */
  private View prizeBottomAddressInfoView;

  @UiThread
  public PrizeListAdapter$ViewHolder_ViewBinding(final PrizeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.prizeIcon = Utils.findRequiredViewAsType(source, R.id.prize_icon, "field 'prizeIcon'", ImageView.class);
    target.prizeName = Utils.findRequiredViewAsType(source, R.id.prize_name, "field 'prizeName'", TextView.class);
    target.prizeTime = Utils.findRequiredViewAsType(source, R.id.prize_time, "field 'prizeTime'", TextView.class);
    target.prizeWays = Utils.findRequiredViewAsType(source, R.id.prize_ways, "field 'prizeWays'", TextView.class);
    target.prizeUserInfo = Utils.findRequiredViewAsType(source, R.id.prize_user_info, "field 'prizeUserInfo'", TextView.class);
    // The view is looked up untyped and cast separately so the same reference can carry the
    // listener; a missing id or a view that is not a LinearLayout throws an error naming the
    // quoted field.
    view = Utils.findRequiredView(source, R.id.prize_bottom_address_info, "field 'prizeBottomAddressInfo' and method 'click'");
    target.prizeBottomAddressInfo = Utils.castView(view, R.id.prize_bottom_address_info, "field 'prizeBottomAddressInfo'", LinearLayout.class);
    prizeBottomAddressInfoView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks in quick succession; the
    // clicked view is passed on so the id check in click passes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.isOutDate = Utils.findRequiredViewAsType(source, R.id.is_out_date, "field 'isOutDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizeIcon = null;
    target.prizeName = null;
    target.prizeTime = null;
    target.prizeWays = null;
    target.prizeUserInfo = null;
    target.prizeBottomAddressInfo = null;
    target.isOutDate = null;

    // Detaching the listener drops its reference to the holder, which the anonymous listener
    // captured as target.
    prizeBottomAddressInfoView.setOnClickListener(null);
    prizeBottomAddressInfoView = null;
  }
}
