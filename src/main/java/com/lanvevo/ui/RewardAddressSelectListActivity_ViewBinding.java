/*
 * Looks up the activity's views by id inside a source view, stores them in the activity's fields,
 * and attaches debounced click listeners to the back and create-new-address views, both of which
 * call the activity's click method. The one-argument constructor uses the window's decor view as
 * the source. unbind clears the fields and detaches the listeners, and it can run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvevo.R;

public class RewardAddressSelectListActivity_ViewBinding implements Unbinder {
  private RewardAddressSelectListActivity target;

  private View viewCreateNewAddress;

  private View viewBack;

  @UiThread
  public RewardAddressSelectListActivity_ViewBinding(RewardAddressSelectListActivity target) {
    // Requires the activity's content to be set already, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardAddressSelectListActivity_ViewBinding(final RewardAddressSelectListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found or the view has a different type.
    target.rewardAddressSelectListContent = Utils.findRequiredViewAsType(source, R.id.reward_address_select_list_content, "field 'rewardAddressSelectListContent'", LinearLayout.class);
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.rewardAddressSelectList = Utils.findRequiredViewAsType(source, R.id.reward_address_select_list, "field 'rewardAddressSelectList'", PullToRefreshListView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.reward_address_select_list_create_new_address, "field 'rewardAddressSelectListCreateNewAddress' and method 'click'");
    target.rewardAddressSelectListCreateNewAddress = Utils.castView(view, R.id.reward_address_select_list_create_new_address, "field 'rewardAddressSelectListCreateNewAddress'", TextView.class);
    // Kept so unbind can remove its listener.
    viewCreateNewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loadingDataProgress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loadingDataProgress'", ImageView.class);
    target.loadingDataProgressText = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'", ImageView.class);
    target.loadingDataProgressLayout = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'", LinearLayout.class);
    // The back view is not stored on the activity; only its listener is needed.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardAddressSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.rewardAddressSelectListContent = null;
    target.currentActivityName = null;
    target.rewardAddressSelectList = null;
    target.rewardAddressSelectListCreateNewAddress = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;

    // Detaching the listeners drops the views' references to the activity.
    viewCreateNewAddress.setOnClickListener(null);
    viewCreateNewAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
