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

/**
 * Binds RepresentCashOutDataFrag's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class RepresentCashOutDataFrag_ViewBinding implements Unbinder {
  private RepresentCashOutDataFrag target;

  private View viewloading_data_progress_layout;
  private View viewhas_no_offset_layout;

  @UiThread
  public RepresentCashOutDataFrag_ViewBinding(final RepresentCashOutDataFrag target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.offset_cash_ticket, "field 'pullToRefreshListView'", PullToRefreshListView.class);
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    viewloading_data_progress_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_no_offset_layout, "field 'has_no_offset_layout' and method 'click'");
    target.has_no_offset_layout = view;
    viewhas_no_offset_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.has_no_offset_text = Utils.findRequiredViewAsType(source, R.id.has_no_offset_text, "field 'has_no_offset_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepresentCashOutDataFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshListView = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.loading_data_progress_layout = null;
    target.has_no_offset_layout = null;
    target.has_no_offset_text = null;

    viewloading_data_progress_layout.setOnClickListener(null);
    viewloading_data_progress_layout = null;
    viewhas_no_offset_layout.setOnClickListener(null);
    viewhas_no_offset_layout = null;
  }
}
