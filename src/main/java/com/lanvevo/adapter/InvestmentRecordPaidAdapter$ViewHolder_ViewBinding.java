/*
 * Binds a paid-record row holder to the four text views in its row layout, and later releases
 * them. The constructor fills the holder's fields from the row view. unbind clears those fields so
 * the holder no longer references the views. unbind may run only once per binding.
 */
package com.lanvevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class InvestmentRecordPaidAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InvestmentRecordPaidAdapter.ViewHolder target;

    @UiThread
    public InvestmentRecordPaidAdapter$ViewHolder_ViewBinding(InvestmentRecordPaidAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks that id or the view
        // is not a TextView, so a renamed id breaks row binding at once.
        target.invest_amount = Utils.findRequiredViewAsType(source, R.id.investment_record_paid_invest_amount, "field 'invest_amount'", TextView.class);
        target.has_payback = Utils.findRequiredViewAsType(source, R.id.investment_record_paid_has_payback, "field 'has_payback'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.investment_record_paid_title, "field 'title'", TextView.class);
        target.stage = Utils.findRequiredViewAsType(source, R.id.investment_record_paid_stage, "field 'stage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvestmentRecordPaidAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second call hits this check and
        // throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invest_amount = null;
        target.has_payback = null;
        target.title = null;
        target.stage = null;
    }
}
