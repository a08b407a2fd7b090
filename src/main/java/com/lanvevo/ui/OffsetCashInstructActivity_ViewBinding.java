/*
 * Wires OffsetCashInstructActivity's annotated fields and its back-click handler to views under a
 * root view, and undoes that wiring on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. The two-argument constructor looks up each required view,
 * stores it in the activity, and attaches a debouncing listener that forwards clicks to
 * backToLastActivity. unbind works only once: it clears the fields and the listener, and a second
 * call throws.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class OffsetCashInstructActivity_ViewBinding implements Unbinder {
  private OffsetCashInstructActivity target;

  /**
   * Keeps the back view so that unbind can detach its click listener later.
   */
  private View view2131428528;

  @UiThread
  public OffsetCashInstructActivity_ViewBinding(OffsetCashInstructActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffsetCashInstructActivity_ViewBinding(final OffsetCashInstructActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the root or the view has a different
    // type; the quoted text names the field in that error.
    target.offset_cash_instruct_2 = Utils.findRequiredViewAsType(source, R.id.offset_cash_instruct_2, "field 'offset_cash_instruct_2'", TextView.class);
    target.offset_cash_instruct_ = Utils.findRequiredViewAsType(source, R.id.offset_cash_instruct_, "field 'offset_cash_instruct_'", TextView.class);
    target.offset_cash_instruct_4 = Utils.findRequiredViewAsType(source, R.id.offset_cash_instruct_4, "field 'offset_cash_instruct_4'", TextView.class);
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'backToLastActivity'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLastActivity(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffsetCashInstructActivity target = this.target;
    // A null target means unbind has already run; because target is cleared before anything else,
    // every repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offset_cash_instruct_2 = null;
    target.offset_cash_instruct_ = null;
    target.offset_cash_instruct_4 = null;
    target.current_activity_name = null;

    // Removing the listener drops the view's reference to the anonymous class, which in turn holds
    // the activity.
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
