/*
 * Connects LimitAmountActivity's three view fields and its back button to the layout, and later
 * undoes that wiring. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id under source, throws if a view is missing or of the
 * wrong type, and routes back clicks through a debouncing listener to the activity's click method.
 * unbind can run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;
import com.lanvevo.widgets.CategoryTabStrip;

/**
 * Binds LimitAmountActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class LimitAmountActivity_ViewBinding implements Unbinder {
  private LimitAmountActivity target;

  /**
   * Kept so unbind can remove the listener, because the back view has no field on the activity.
   */
  private View viewback;

  @UiThread
  public LimitAmountActivity_ViewBinding(LimitAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitAmountActivity_ViewBinding(final LimitAmountActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.strip = Utils.findRequiredViewAsType(source, R.id.limit_amount_strip, "field 'strip'", CategoryTabStrip.class);
    target.limit_amount_container = Utils.findRequiredViewAsType(source, R.id.limit_amount_container, "field 'limit_amount_container'", ViewPager.class);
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
    LimitAmountActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.strip = null;
    target.limit_amount_container = null;

    viewback.setOnClickListener(null);
    viewback = null;
  }
}
