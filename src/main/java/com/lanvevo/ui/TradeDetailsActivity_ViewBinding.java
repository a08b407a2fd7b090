/*
 * Binds TradeDetailsActivity's list, tab, filter and loading views to a root view. The two tabs,
 * the other-type filter and the loading layout all send clicks to the single onClickTabNavigation,
 * which must tell them apart from the view it receives. Back goes to backToLastActivity. unbind
 * nulls every field, detaches the five listeners, and can run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvevo.R;

/**
 * Binds TradeDetailsActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class TradeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private TradeDetailsActivity target;

  /**
   * The five clickable views are kept so unbind can detach their listeners. viewback is the only
   * one without a matching activity field.
   */
  private View viewtrade_details_all;
  private View viewtrade_details_is_handling;
  private View viewtrade_details_other_type;
  private View viewloading_data_progress_layout;
  private View viewback;

  @UiThread
  public TradeDetailsActivity_ViewBinding(TradeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeDetailsActivity_ViewBinding(final TradeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Checked against PullToRefreshListView here, so a wrong view type fails at bind time rather
    // than at first use.
    target.trade_details_listview = Utils.findRequiredViewAsType(source, R.id.trade_details_listview, "field 'trade_details_listview'", PullToRefreshListView.class);
    // The field and the click route share one lookup, and the message names both for the
    // missing-id error.
    view = Utils.findRequiredView(source, R.id.trade_details_all, "field 'trade_details_all' and method 'onClickTabNavigation'");
    target.trade_details_all = Utils.castView(view, R.id.trade_details_all, "field 'trade_details_all'", TextView.class);
    viewtrade_details_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabNavigation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_details_is_handling, "field 'trade_details_is_handling' and method 'onClickTabNavigation'");
    target.trade_details_is_handling = Utils.castView(view, R.id.trade_details_is_handling, "field 'trade_details_is_handling'", TextView.class);
    viewtrade_details_is_handling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabNavigation(p0);
      }
    });
    // trade_details_drop_line is kept as an untyped View.
    target.trade_details_drop_line = Utils.findRequiredView(source, R.id.trade_details_drop_line, "field 'trade_details_drop_line'");
    target.other_type_icon = Utils.findRequiredViewAsType(source, R.id.trade_details_other_type_icon, "field 'other_type_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.trade_details_other_type, "field 'trade_details_other_type' and method 'onClickTabNavigation'");
    // Stored as a plain View with no cast, unlike the two TextView tabs.
    target.trade_details_other_type = view;
    viewtrade_details_other_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabNavigation(p0);
      }
    });
    target.other_type_content = Utils.findRequiredViewAsType(source, R.id.trade_details_other_type_content, "field 'other_type_content'", TextView.class);
    // alpha_bg is also an untyped View and gets no listener.
    target.alpha_bg = Utils.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    // Both loading fields are bound as ImageView.
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    // The loading layout routes clicks to the same onClickTabNavigation as the tabs, not to a
    // separate handler.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'onClickTabNavigation'");
    target.loading_data_progress_layout = view;
    viewloading_data_progress_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabNavigation(p0);
      }
    });
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The two empty-state views are plain View fields with no listeners.
    target.has_no_trade_details = Utils.findRequiredView(source, R.id.has_no_trade_details, "field 'has_no_trade_details'");
    target.investment_record_no_project = Utils.findRequiredView(source, R.id.investment_record_no_project, "field 'investment_record_no_project'");
    // Back has no activity field, and its clicks go to backToLastActivity instead of the tab
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trade_details_listview = null;
    target.trade_details_all = null;
    target.trade_details_is_handling = null;
    target.trade_details_drop_line = null;
    target.other_type_icon = null;
    target.trade_details_other_type = null;
    target.other_type_content = null;
    target.alpha_bg = null;
    target.loading_data_progress_text = null;
    target.loading_data_progress = null;
    target.loading_data_progress_layout = null;
    target.current_activity_name = null;
    target.has_no_trade_details = null;
    target.investment_record_no_project = null;

    // Each retained view has its listener removed before the reference is dropped, so no view
    // keeps the activity reachable.
    viewtrade_details_all.setOnClickListener(null);
    viewtrade_details_all = null;
    viewtrade_details_is_handling.setOnClickListener(null);
    viewtrade_details_is_handling = null;
    viewtrade_details_other_type.setOnClickListener(null);
    viewtrade_details_other_type = null;
    viewloading_data_progress_layout.setOnClickListener(null);
    viewloading_data_progress_layout = null;
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
