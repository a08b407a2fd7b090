/*
 * Binds UseCouponTicketFrag's list, loading and no-record views from the given root view into the
 * fragment's fields, and sends clicks on the loading layout to the fragment's click method. unbind
 * reverses this. It clears those fields, detaches the click listener and drops the stored view. A
 * second unbind call fails instead of clearing again.
 */
package com.lanvevo.fragment;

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

public class UseCouponTicketFrag_ViewBinding implements Unbinder {
  private UseCouponTicketFrag target;

  /**
   * Kept so that unbind can detach the listener from this view after the fragment's own field has
   * been cleared.
   */
  private View loadingDataProgressLayoutView;

  @UiThread
  public UseCouponTicketFrag_ViewBinding(final UseCouponTicketFrag target, View source) {
    this.target = target;

    // Each findRequired call fails with an exception whose message carries the quoted description
    // when the id is missing from source, so the layout must contain every bound id.
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.use_coupons_list, "field 'pullToRefreshListView'", PullToRefreshListView.class);
    View view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    loadingDataProgressLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after one it has already
    // handled, so a quick double tap triggers click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    target.no_record_layout = Utils.findRequiredView(source, R.id.no_record_layout, "field 'no_record_layout'");
    target.no_record_content = Utils.findRequiredView(source, R.id.no_record_content, "field 'no_record_content'");
    target.no_record_image = Utils.findRequiredViewAsType(source, R.id.no_record_image, "field 'no_record_image'", ImageView.class);
    target.no_record_text = Utils.findRequiredViewAsType(source, R.id.no_record_text, "field 'no_record_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponTicketFrag target = this.target;
    // The target is nulled before fields are cleared, so any later unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshListView = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.no_record_layout = null;
    target.no_record_content = null;
    target.no_record_image = null;
    target.no_record_text = null;

    // Removing the listener breaks the path from the view back to the fragment through the
    // anonymous listener.
    loadingDataProgressLayoutView.setOnClickListener(null);
    loadingDataProgressLayoutView = null;
  }
}
