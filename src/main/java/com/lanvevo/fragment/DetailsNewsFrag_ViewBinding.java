/*
 * Binds DetailsNewsFrag's scroll view field to a view in an inflated layout and clears it again on
 * unbind.
 */
package com.lanvevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanvevo.R;

public class DetailsNewsFrag_ViewBinding implements Unbinder {
  private DetailsNewsFrag target;

  @UiThread
  public DetailsNewsFrag_ViewBinding(DetailsNewsFrag target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a PullToRefreshScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.news_frag_scrollview_layout, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsNewsFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    this.target = null;

    target.scrollView = null;
  }
}
