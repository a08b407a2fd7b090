/*
 * Binds seven of NewLoanMoreDetailsActivity's view fields and three click targets to the layout.
 * The loading text, the more-detail button and back all forward clicks through debouncing
 * listeners to one click method, so the activity must branch on view id. back is held only by this
 * binding. unbind clears the fields and removes the listeners, and cannot be called twice.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvevo.R;

/**
 * Binds NewLoanMoreDetailsActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class NewLoanMoreDetailsActivity_ViewBinding implements Unbinder {
  private NewLoanMoreDetailsActivity target;

  /**
   * Held so unbind can remove the listeners after the matching activity fields are nulled.
   */
  private View viewloading_data_progress_text;
  private View viewloan_more_detail_button;
  private View viewback;

  @UiThread
  public NewLoanMoreDetailsActivity_ViewBinding(NewLoanMoreDetailsActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoanMoreDetailsActivity_ViewBinding(final NewLoanMoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    // No class is passed for these two, so any View type in the layout is accepted.
    target.loading_data_progress_layout = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout'");
    target.loan_detail_activity_content = Utils.findRequiredView(source, R.id.loan_detail_activity_content, "field 'loan_detail_activity_content'");
    // This ImageView is both a field and a click target, so taps on it reach click along with the
    // button and back.
    view = Utils.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text' and method 'click'");
    target.loading_data_progress_text = Utils.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    viewloading_data_progress_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Must be a Button or a subclass in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.loan_more_detail_button, "field 'loan_more_detail_button' and method 'click'");
    target.loan_more_detail_button = Utils.castView(view, R.id.loan_more_detail_button, "field 'loan_more_detail_button'", Button.class);
    viewloan_more_detail_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // Bound as the PullToRefreshListView wrapper, not as the list it contains.
    target.news_loan_more_details_listview = Utils.findRequiredViewAsType(source, R.id.news_loan_more_details_listview, "field 'news_loan_more_details_listview'", PullToRefreshListView.class);
    // back is only a click target, so nothing is cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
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
    NewLoanMoreDetailsActivity target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_data_progress = null;
    target.loading_data_progress_layout = null;
    target.loan_detail_activity_content = null;
    target.loading_data_progress_text = null;
    target.loan_more_detail_button = null;
    target.current_activity_name = null;
    target.news_loan_more_details_listview = null;

    // Listeners are removed through the binding's own references, because the fields above are
    // already null.
    viewloading_data_progress_text.setOnClickListener(null);
    viewloading_data_progress_text = null;
    viewloan_more_detail_button.setOnClickListener(null);
    viewloan_more_detail_button = null;
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
