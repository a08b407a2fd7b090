/*
 * Binds MiddleFragment's five @BindView fields to views in the inflated layout and routes taps on
 * the progress layout to the fragment's click method. The constructor throws at once if a required
 * view is missing or has the wrong type. unbind undoes every assignment, removes the click
 * listener and drops the target, so calling it a second time throws.
 */
package com.lanvevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvevo.R;

public class MiddleFragment_ViewBinding implements Unbinder {
  private MiddleFragment target;

  /**
   * Keeps the clickable progress layout so unbind can still remove its listener after the target
   * field has been set to null.
   */
  private View view2131428402;

  @UiThread
  public MiddleFragment_ViewBinding(final MiddleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.middle_frag_progress_layout, "field 'middle_frag_progress_layout' and method 'click'");
    target.middle_frag_progress_layout = view;
    view2131428402 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // the failure screen starts one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.middle_frag_progress = Utils.findRequiredViewAsType(source, R.id.middle_frag_progress, "field 'middle_frag_progress'", ImageView.class);
    target.middle_frag_progress_text = Utils.findRequiredViewAsType(source, R.id.middle_frag_progress_text, "field 'middle_frag_progress_text'", ImageView.class);
    target.middle_frag_content = Utils.findRequiredView(source, R.id.middle_frag_content, "field 'middle_frag_content'");
    target.projects = Utils.findRequiredViewAsType(source, R.id.middle_projects, "field 'projects'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleFragment target = this.target;
    // A null target means unbind has already run; this is reported as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.middle_frag_progress_layout = null;
    target.middle_frag_progress = null;
    target.middle_frag_progress_text = null;
    target.middle_frag_content = null;
    target.projects = null;

    view2131428402.setOnClickListener(null);
    view2131428402 = null;

    this.target = null;
  }
}
