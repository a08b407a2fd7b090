/*
 * Binds VipFragment's annotated view fields to views in the inflated layout and routes taps on the
 * progress layout to VipFragment.click. The constructor looks up each view by id and fails if one
 * is missing. unbind reverses this by nulling the same fields and removing the click listener, and
 * it may run only once per binding.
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

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131428419;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.vip_frag_progress_layout, "field 'vip_frag_progress_layout' and method 'click'");
    target.vip_frag_progress_layout = view;
    view2131428419 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so quick taps on the failure image do
    // not start several reloads at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.vip_frag_progress = Utils.findRequiredViewAsType(source, R.id.vip_frag_progress, "field 'vip_frag_progress'", ImageView.class);
    target.vip_frag_progress_text = Utils.findRequiredViewAsType(source, R.id.vip_frag_progress_text, "field 'vip_frag_progress_text'", ImageView.class);
    target.vip_frag_content = Utils.findRequiredView(source, R.id.vip_frag_content, "field 'vip_frag_content'");
    target.projects = Utils.findRequiredViewAsType(source, R.id.vip_projects, "field 'projects'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_frag_progress_layout = null;
    target.vip_frag_progress = null;
    target.vip_frag_progress_text = null;
    target.vip_frag_content = null;
    target.projects = null;

    // Removing the listener keeps the view from calling back into a fragment whose fields are now
    // null.
    view2131428419.setOnClickListener(null);
    view2131428419 = null;
  }
}
