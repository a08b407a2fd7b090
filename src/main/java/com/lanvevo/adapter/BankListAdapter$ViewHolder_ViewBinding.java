/*
 * Looks up the four views of a bank list row, logo, name, limit text and selection mark, and
 * stores them on the row holder; unbind clears them again and may run only once.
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

public class BankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.ViewHolder target;

  @UiThread
  public BankListAdapter$ViewHolder_ViewBinding(BankListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type, so a
    // layout change must keep these four ids and types.
    target.bank_pic = Utils.findRequiredViewAsType(source, R.id.bank_pic, "field 'bank_pic'", ImageView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_list_name, "field 'bank_name'", TextView.class);
    target.amount_one_time = Utils.findRequiredViewAsType(source, R.id.bank_list_amount, "field 'amount_one_time'", TextView.class);
    target.bank_list_selected = Utils.findRequiredViewAsType(source, R.id.bank_list_selected, "field 'bank_list_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws here rather than
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_pic = null;
    target.bank_name = null;
    target.amount_one_time = null;
    target.bank_list_selected = null;
  }
}
