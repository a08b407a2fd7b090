/*
 * Connects ShortFragment's view fields and its click method to views in the inflated layout, and
 * undoes those links in unbind. The constructor looks each view up by id and fails if a required
 * view is absent. It keeps the progress layout view so that its click listener can be removed
 * later.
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

public class ShortFragment_ViewBinding implements Unbinder {
  private ShortFragment target;

  /**
   * Held only so unbind can detach the click listener it installed.
   */
  private View view2131428414;

  @UiThread
  public ShortFragment_ViewBinding(final ShortFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.short_frag_progress_layout, "field 'short_frag_progress_layout' and method 'click'");
    target.short_frag_progress_layout = view;
    view2131428414 = view;
    // DebouncingOnClickListener ignores a click that arrives right after a previous one, so rapid
    // taps trigger a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.short_frag_progress = Utils.findRequiredViewAsType(source, R.id.short_frag_progress, "field 'short_frag_progress'", ImageView.class);
    target.short_frag_progress_text = Utils.findRequiredViewAsType(source, R.id.short_frag_progress_text, "field 'short_frag_progress_text'", ImageView.class);
    target.short_frag_content = Utils.findRequiredView(source, R.id.short_frag_content, "field 'short_frag_content'");
    target.projects = Utils.findRequiredViewAsType(source, R.id.short_projects, "field 'projects'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortFragment target = this.target;
    // unbind works once; target is nulled first, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.short_frag_progress_layout = null;
    target.short_frag_progress = null;
    target.short_frag_progress_text = null;
    target.short_frag_content = null;
    target.projects = null;

    // Removing the listener drops the view's reference to the fragment held through the click
    // callback.
    view2131428414.setOnClickListener(null);
    view2131428414 = null;
  }
}
