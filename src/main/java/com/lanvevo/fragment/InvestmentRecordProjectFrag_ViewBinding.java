/*
 * Wires InvestmentRecordProjectFrag to its inflated layout. The constructor stores each required
 * view on the fragment and gives the indicator layout and the empty view debounced listeners that
 * call the fragment's click. unbind nulls those fields and detaches the listeners, and it may run
 * only once.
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

/**
 * Binds InvestmentRecordProjectFrag's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class InvestmentRecordProjectFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats an already-null value as a second
   * call.
   */
  private InvestmentRecordProjectFrag target;

  /**
   * These copies let unbind detach the listeners after the fragment's own fields have been
   * cleared.
   */
  private View viewloading_data_progress_layout;
  private View viewinvestment_record_no_project;

  @UiThread
  public InvestmentRecordProjectFrag_ViewBinding(final InvestmentRecordProjectFrag target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, so layout and field types must stay
    // in step.
    target.has_invesed_projects = Utils.findRequiredViewAsType(source, R.id.has_invesed_projects, "field 'has_invesed_projects'", PullToRefreshListView.class);
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    viewloading_data_progress_layout = view;
    // Taps that arrive before the main thread handles the listener's posted re-enable step are
    // dropped, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The empty view is both a field and a click target, so tapping the empty message also retries
    // the load.
    view = Utils.findRequiredView(source, R.id.investment_record_no_project, "field 'investment_record_no_project' and method 'click'");
    target.investment_record_no_project = view;
    viewinvestment_record_no_project = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.no_project_textview = Utils.findRequiredViewAsType(source, R.id.no_project_textview, "field 'no_project_textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentRecordProjectFrag target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.has_invesed_projects = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.loading_data_progress_layout = null;
    target.investment_record_no_project = null;
    target.no_project_textview = null;

    // Removing the listeners releases the views' hold on the fragment through the anonymous
    // listener objects.
    viewloading_data_progress_layout.setOnClickListener(null);
    viewloading_data_progress_layout = null;
    viewinvestment_record_no_project.setOnClickListener(null);
    viewinvestment_record_no_project = null;
  }
}
