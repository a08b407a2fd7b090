/*
 * Fills the fields of an IndexAdapter.ViewHolder from a list row's views and clears them again.
 * The constructor finds each view by its id inside the source view and assigns it to the matching
 * holder field. unbind drops the holder reference and nulls every field, and it may be called only
 * once.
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
import com.lanvevo.widgets.RushBuyCountDownTimerView;
import com.lanvevo.widgets.SpringProgressView;

public class IndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private IndexAdapter.ViewHolder target;

  @UiThread
  public IndexAdapter$ViewHolder_ViewBinding(IndexAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row layout, or a typed lookup finds a
    // view of another class, the ButterKnife helper throws with the quoted field description in
    // its message. Note that the lable field is bound to the right_lable id.
    target.lable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'lable'", ImageView.class);
    target.project_period = Utils.findRequiredViewAsType(source, R.id.project_period, "field 'project_period'", ImageView.class);
    target.percent_num = Utils.findRequiredViewAsType(source, R.id.percent_num, "field 'percent_num'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.annualized_rate1 = Utils.findRequiredViewAsType(source, R.id.annualized_rate1, "field 'annualized_rate1'", TextView.class);
    target.add_percent_symbol = Utils.findRequiredViewAsType(source, R.id.add_percent_symbol, "field 'add_percent_symbol'", TextView.class);
    // These three are plain View lookups with no type check, because the holder only toggles their
    // visibility.
    target.is_invest_project = Utils.findRequiredView(source, R.id.is_invest_project, "field 'is_invest_project'");
    target.pro_progress = Utils.findRequiredViewAsType(source, R.id.pro_progress, "field 'pro_progress'", SpringProgressView.class);
    target.pro_progress_now = Utils.findRequiredViewAsType(source, R.id.pro_progress_now, "field 'pro_progress_now'", TextView.class);
    target.invest_done = Utils.findRequiredView(source, R.id.invest_done, "field 'invest_done'");
    target.project_status = Utils.findRequiredViewAsType(source, R.id.project_status, "field 'project_status'", TextView.class);
    target.publish_ahead_time = Utils.findRequiredView(source, R.id.publish_ahead_time, "field 'publish_ahead_time'");
    target.project_count_down_timer = Utils.findRequiredViewAsType(source, R.id.project_count_down_timer, "field 'project_count_down_timer'", RushBuyCountDownTimerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views even if the holder
    // itself is still referenced.
    target.lable = null;
    target.project_period = null;
    target.percent_num = null;
    target.date = null;
    target.money = null;
    target.annualized_rate1 = null;
    target.add_percent_symbol = null;
    target.is_invest_project = null;
    target.pro_progress = null;
    target.pro_progress_now = null;
    target.invest_done = null;
    target.project_status = null;
    target.publish_ahead_time = null;
    target.project_count_down_timer = null;
  }
}
