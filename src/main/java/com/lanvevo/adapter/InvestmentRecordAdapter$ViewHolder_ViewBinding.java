/*
 * Assigns the six text fields of an InvestmentRecordAdapter.ViewHolder from a record row and
 * clears them again. The constructor looks up each TextView by id and throws if one is missing or
 * is not a TextView. unbind nulls the fields and may be called only once.
 */
package com.lanvevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class InvestmentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private InvestmentRecordAdapter.ViewHolder target;

  @UiThread
  public InvestmentRecordAdapter$ViewHolder_ViewBinding(InvestmentRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names differ from the ids: days is bound to investment_record_project_days, and title
    // and stage are bound to the project title and stage ids.
    target.days = Utils.findRequiredViewAsType(source, R.id.investment_record_project_days, "field 'days'", TextView.class);
    target.invest_amount = Utils.findRequiredViewAsType(source, R.id.investment_record_invest_amount, "field 'invest_amount'", TextView.class);
    target.has_payback = Utils.findRequiredViewAsType(source, R.id.investment_record_has_payback, "field 'has_payback'", TextView.class);
    target.will_payback = Utils.findRequiredViewAsType(source, R.id.investment_record_will_payback, "field 'will_payback'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.investment_record_project_title, "field 'title'", TextView.class);
    target.stage = Utils.findRequiredViewAsType(source, R.id.investment_record_project_stage, "field 'stage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.days = null;
    target.invest_amount = null;
    target.has_payback = null;
    target.will_payback = null;
    target.title = null;
    target.stage = null;
  }
}
