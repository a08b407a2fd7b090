/*
 * Connects a bank-limit row holder to its bank name, single-transaction limit and daily limit
 * views, and disconnects them again. Construction assigns the three fields from the row view.
 * unbind nulls them and refuses a second call.
 */
package com.lanvevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class LimitAmountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LimitAmountAdapter.ViewHolder target;

    @UiThread
    public LimitAmountAdapter$ViewHolder_ViewBinding(LimitAmountAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong type, throws right here with the quoted field name
        // in the message.
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
        target.amount_one_time = Utils.findRequiredViewAsType(source, R.id.amount_one_time, "field 'amount_one_time'", TextView.class);
        target.amount_per_day = Utils.findRequiredViewAsType(source, R.id.amount_per_day, "field 'amount_per_day'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LimitAmountAdapter.ViewHolder target = this.target;
        // Clearing target first makes any repeated unbind throw this exception rather than run
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bank_name = null;
        target.amount_one_time = null;
        target.amount_per_day = null;
    }
}
