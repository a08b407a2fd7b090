/*
 * Binds the four view fields of JDRechargeLimitFrag from an inflated layout and sends clicks on
 * the loading layout to the fragment's click method. The constructor looks up each id in source
 * and fails if a view is missing or has the wrong type. unbind reverses this by clearing the
 * fields and the listener, and it may run only once.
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

public class JDRechargeLimitFrag_ViewBinding implements Unbinder {
  private JDRechargeLimitFrag target;

  /**
   * Kept here so unbind can still remove the listener after the target's own field has been
   * cleared.
   */
  private View loadingLayoutView;

  @UiThread
  public JDRechargeLimitFrag_ViewBinding(final JDRechargeLimitFrag target, View source) {
    this.target = target;

    View view;
    target.jdRechargeLimitList = Utils.findRequiredViewAsType(source, R.id.jd_recharge_limit_list, "field 'jdRechargeLimitList'", ListView.class);
    target.loadingDataProgress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loadingDataProgress'", ImageView.class);
    target.loadingDataProgressText = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'", ImageView.class);
    // The loading layout is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = Utils.castView(view, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'", LinearLayout.class);
    loadingLayoutView = view;
    // A debouncing listener suppresses rapid repeated clicks, so a double tap starts one retry,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JDRechargeLimitFrag target = this.target;
    // A second unbind call throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdRechargeLimitList = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;

    loadingLayoutView.setOnClickListener(null);
    loadingLayoutView = null;
  }
}
