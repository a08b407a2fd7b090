/*
 * Connects IndexBannerActivity's view fields and back-button handler to the views in a layout, and
 * undoes that on unbind. The one-argument constructor searches from the activity's window decor
 * view. The two-argument one looks up each view by id and throws if a view is missing or of the
 * wrong type. unbind clears the fields and the click listener and may run once; a second call
 * throws.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class IndexBannerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IndexBannerActivity target;

  /**
   * Holds the back view so unbind can detach its listener; the activity has no field for it.
   */
  private View view2131428528;

  @UiThread
  public IndexBannerActivity_ViewBinding(IndexBannerActivity target) {
    // The decor view contains what setContentView installed, so this must run after the layout is
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexBannerActivity_ViewBinding(final IndexBannerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not the given class; the string names the field in
    // that error.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.index_banner_activities_view = Utils.findRequiredViewAsType(source, R.id.index_banner_activities_view, "field 'index_banner_activities_view'", WebView.class);
    target.loan_frag_progress_layout = Utils.findRequiredView(source, R.id.loan_frag_progress_layout, "field 'loan_frag_progress_layout'");
    target.loan_frag_progress = Utils.findRequiredViewAsType(source, R.id.loan_frag_progress, "field 'loan_frag_progress'", ImageView.class);
    target.loan_frag_progress_text = Utils.findRequiredViewAsType(source, R.id.loan_frag_progress_text, "field 'loan_frag_progress_text'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
    // A debouncing listener ignores a rapid second tap, so a double tap on back calls click only
    // once.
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
    IndexBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.current_activity_name = null;
    target.index_banner_activities_view = null;
    target.loan_frag_progress_layout = null;
    target.loan_frag_progress = null;
    target.loan_frag_progress_text = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
