/*
 * Binds the views and click handlers that RewardAddressListActivity declares with ButterKnife
 * annotations, and undoes them in unbind. The one-argument constructor looks views up under the
 * activity window's decor view, while the two-argument one searches any given root. Each required
 * view must exist and have the expected type, and the Utils lookup is given a field description to
 * name in its error. The back and new-address views both route to target.click through debouncing
 * listeners, and both views are kept so unbind can remove those listeners again.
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

public class RewardAddressListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private RewardAddressListActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View rewardAddressListCreateNewAddressView;

  private View backView;

  @UiThread
  public RewardAddressListActivity_ViewBinding(RewardAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardAddressListActivity_ViewBinding(final RewardAddressListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rewardAddressListContent = Utils.findRequiredViewAsType(source, R.id.reward_address_list_content, "field 'rewardAddressListContent'", LinearLayout.class);
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.rewardAddressList = Utils.findRequiredViewAsType(source, R.id.reward_address_list, "field 'rewardAddressList'", PullToRefreshListView.class);
    // One view serves as both a bound field and a click source, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.reward_address_list_create_new_address, "field 'rewardAddressListCreateNewAddress' and method 'click'");
    target.rewardAddressListCreateNewAddress = Utils.castView(view, R.id.reward_address_list_create_new_address, "field 'rewardAddressListCreateNewAddress'", TextView.class);
    rewardAddressListCreateNewAddressView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loadingDataProgress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loadingDataProgress'", ImageView.class);
    target.loadingDataProgressText = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'", ImageView.class);
    target.loadingDataProgressLayout = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'", LinearLayout.class);
    // Back has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    RewardAddressListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardAddressListContent = null;
    target.currentActivityName = null;
    target.rewardAddressList = null;
    target.rewardAddressListCreateNewAddress = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;

    // Detaching the listeners drops the anonymous classes' hold on target along with the kept
    // views.
    rewardAddressListCreateNewAddressView.setOnClickListener(null);
    rewardAddressListCreateNewAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
