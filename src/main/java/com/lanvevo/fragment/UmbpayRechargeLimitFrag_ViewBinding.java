/*
 * Wires UmbpayRechargeLimitFrag's four annotated view fields to views in the inflated layout and
 * routes clicks on the loading layout to the fragment's click method. The constructor looks each
 * view up by id with the findRequired helpers, which fail with a message naming the field when a
 * view is missing or has the wrong type. unbind reverses this by nulling the fields, removing the
 * click listener and clearing its own target, so a second unbind throws IllegalStateException.
 */
package com.lanvevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class UmbpayRechargeLimitFrag_ViewBinding implements Unbinder {
  private UmbpayRechargeLimitFrag target;

  /**
   * Keeps the clicked view so that unbind can detach its listener.
   */
  private View view2131427475;

  @UiThread
  public UmbpayRechargeLimitFrag_ViewBinding(final UmbpayRechargeLimitFrag target, View source) {
    this.target = target;

    View view;
    target.umbpayRechargeLimitList = Utils.findRequiredViewAsType(source, R.id.umbpay_recharge_limit_list, "field 'umbpayRechargeLimitList'", ListView.class);
    target.loadingDataProgress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loadingDataProgress'", ImageView.class);
    target.loadingDataProgressText = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = Utils.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'", LinearLayout.class);
    view2131427475 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so quick taps on the retry area do
    // not each start a separate reload.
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
    UmbpayRechargeLimitFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.umbpayRechargeLimitList = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;

    view2131427475.setOnClickListener(null);
    view2131427475 = null;
  }
}
