/*
 * Puts the bank help row's one TextView onto its holder in ButterKnife binding style, and clears
 * it again on unbind.
 */
package com.lanvevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class BankCardHelpListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankCardHelpListAdapter.ViewHolder target;

  @UiThread
  public BankCardHelpListAdapter$ViewHolder_ViewBinding(BankCardHelpListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks a TextView with this id; the quoted field name only labels
    // that error.
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_list_name, "field 'bank_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardHelpListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching a cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_name = null;
  }
}
