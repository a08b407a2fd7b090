/*
 * Looks up LongFragment's bound views in a root view, stores them in its fields and routes taps on
 * the progress layout to click. unbind clears those fields and the listener again.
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

public class LongFragment_ViewBinding implements Unbinder {
  private LongFragment target;

  /**
   * Held separately so unbind can detach the click listener after the target's field is cleared.
   */
  private View longFragProgressLayoutView;

  @UiThread
  public LongFragment_ViewBinding(final LongFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, using the description string in the message.
    view = Utils.findRequiredView(source, R.id.long_frag_progress_layout, "field 'long_frag_progress_layout' and method 'click'");
    target.long_frag_progress_layout = view;
    longFragProgressLayoutView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so rapid taps do not
    // start overlapping reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.long_frag_progress = Utils.findRequiredViewAsType(source, R.id.long_frag_progress, "field 'long_frag_progress'", ImageView.class);
    target.long_frag_progress_text = Utils.findRequiredViewAsType(source, R.id.long_frag_progress_text, "field 'long_frag_progress_text'", ImageView.class);
    target.long_frag_content = Utils.findRequiredView(source, R.id.long_frag_content, "field 'long_frag_content'");
    target.projects = Utils.findRequiredViewAsType(source, R.id.long_projects, "field 'projects'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongFragment target = this.target;
    // A second unbind fails fast because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.long_frag_progress_layout = null;
    target.long_frag_progress = null;
    target.long_frag_progress_text = null;
    target.long_frag_content = null;
    target.projects = null;

    // Removes the listener so the view no longer calls back into the fragment after unbinding.
    longFragProgressLayoutView.setOnClickListener(null);
    longFragProgressLayoutView = null;
  }
}
