/*
 * Looks up every view MyAccountFrag needs in the inflated layout, stores them in the fragment's
 * fields, and attaches click listeners to six views that all forward to the fragment's single
 * onClick. The constructor needs the inflated layout and runs on the UI thread, and unbind undoes
 * both steps. This object keeps its own reference to each clicked view, so it can detach listeners
 * even from views the fragment has no field for.
 */
package com.lanvevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanvevo.R;
import com.lanvevo.util.CustomGridVIew;
import com.lanvevo.widgets.WaveView;

/**
 * Binds MyAccountFrag's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class MyAccountFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the bindings were
   * already cleared.
   */
  private MyAccountFrag target;

  /**
   * These fields exist only so unbind can remove listeners. Four of these six views (asset layout,
   * withdraw, recharge, close tips) are never stored on the fragment.
   */
  private View viewloading_data_progress_layout;
  private View viewmy_account_remain_balance_interest;
  private View viewmy_account_my_asset_layout;
  private View viewmy_account_withdraw_button;
  private View viewmy_account_recharge_button;
  private View viewclose_tips;

  @UiThread
  public MyAccountFrag_ViewBinding(final MyAccountFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has another type. The
    // description string names the field in the message, so a layout change fails here and not
    // later as a NullPointerException.
    target.my_account_layout = Utils.findRequiredViewAsType(source, R.id.my_account_layout, "field 'my_account_layout'", PullToRefreshScrollView.class);
    target.wave_view = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'wave_view'", WaveView.class);
    target.my_account_my_asset = Utils.findRequiredViewAsType(source, R.id.my_account_my_asset, "field 'my_account_my_asset'", TextView.class);
    target.my_account_accumulate_interest = Utils.findRequiredViewAsType(source, R.id.my_account_accumulate_interest, "field 'my_account_accumulate_interest'", TextView.class);
    target.my_account_receivable_interest = Utils.findRequiredViewAsType(source, R.id.my_account_receivable_interest, "field 'my_account_receivable_interest'", TextView.class);
    target.my_account_available_money = Utils.findRequiredViewAsType(source, R.id.my_account_available_money, "field 'my_account_available_money'", TextView.class);
    target.my_account_available_reward = Utils.findRequiredViewAsType(source, R.id.my_account_available_reward, "field 'my_account_available_reward'", TextView.class);
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    // This lookup does no cast because the field is typed View. The same reference goes into the
    // fragment field and into the tracking field used by unbind.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'onClick'");
    target.loading_data_progress_layout = view;
    viewloading_data_progress_layout = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click's
    // frame has passed, so a double tap calls onClick once. The guard is shared by all views bound
    // this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound as a field only and gets no listener.
    target.my_account_frag_experience_fund_tips = Utils.findRequiredView(source, R.id.my_account_frag_experience_fund_tips, "field 'my_account_frag_experience_fund_tips'");
    target.my_account_frag_gridview = Utils.findRequiredViewAsType(source, R.id.my_account_frag_gridview, "field 'my_account_frag_gridview'", CustomGridVIew.class);
    target.my_account_fragment_layout = Utils.findRequiredViewAsType(source, R.id.my_account_fragment_layout, "field 'my_account_fragment_layout'", FrameLayout.class);
    target.my_account_corner_red_tips_arrow_one = Utils.findRequiredViewAsType(source, R.id.my_account_corner_red_tips_arrow_one, "field 'my_account_corner_red_tips_arrow_one'", ImageView.class);
    target.my_account_corner_red_tips_arrow_two = Utils.findRequiredViewAsType(source, R.id.my_account_corner_red_tips_arrow_two, "field 'my_account_corner_red_tips_arrow_two'", ImageView.class);
    target.my_account_corner_red_tips_arrow_three = Utils.findRequiredViewAsType(source, R.id.my_account_corner_red_tips_arrow_three, "field 'my_account_corner_red_tips_arrow_three'", ImageView.class);
    target.tips_one = Utils.findRequiredViewAsType(source, R.id.tips_one, "field 'tips_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_account_remain_balance_interest, "field 'my_account_remain_balance_interest' and method 'onClick'");
    target.my_account_remain_balance_interest = view;
    viewmy_account_remain_balance_interest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because this view gets a listener but no fragment
    // field. The tracking field is the only reference left for clearing the listener later.
    view = Utils.findRequiredView(source, R.id.my_account_my_asset_layout, "method 'onClick'");
    viewmy_account_my_asset_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_withdraw_button, "method 'onClick'");
    viewmy_account_withdraw_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_recharge_button, "method 'onClick'");
    viewmy_account_recharge_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tips, "method 'onClick'");
    viewclose_tips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFrag target = this.target;
    // A second unbind throws IllegalStateException. target is cleared before the fields, so a
    // repeat call fails even if a later step threw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment
    // instance lives on. Fragment code that touches these fields after unbind gets null.
    target.my_account_layout = null;
    target.wave_view = null;
    target.my_account_my_asset = null;
    target.my_account_accumulate_interest = null;
    target.my_account_receivable_interest = null;
    target.my_account_available_money = null;
    target.my_account_available_reward = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.loading_data_progress_layout = null;
    target.my_account_frag_experience_fund_tips = null;
    target.my_account_frag_gridview = null;
    target.my_account_fragment_layout = null;
    target.my_account_corner_red_tips_arrow_one = null;
    target.my_account_corner_red_tips_arrow_two = null;
    target.my_account_corner_red_tips_arrow_three = null;
    target.tips_one = null;
    target.my_account_remain_balance_interest = null;

    // Each anonymous listener captures target, so it is removed from its view before the tracking
    // field is dropped.
    viewloading_data_progress_layout.setOnClickListener(null);
    viewloading_data_progress_layout = null;
    viewmy_account_remain_balance_interest.setOnClickListener(null);
    viewmy_account_remain_balance_interest = null;
    viewmy_account_my_asset_layout.setOnClickListener(null);
    viewmy_account_my_asset_layout = null;
    viewmy_account_withdraw_button.setOnClickListener(null);
    viewmy_account_withdraw_button = null;
    viewmy_account_recharge_button.setOnClickListener(null);
    viewmy_account_recharge_button = null;
    viewclose_tips.setOnClickListener(null);
    viewclose_tips = null;
  }
}
