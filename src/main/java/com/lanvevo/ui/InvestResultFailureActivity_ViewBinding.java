/*
 * Connects InvestResultFailureActivity's fields to its layout views and sends clicks on four views
 * to the activity's click method. The constructor looks views up in a source view, and unbind
 * nulls the fields and removes the four listeners in turn. The four View fields hold the clickable
 * views only so that unbind can detach their listeners.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class InvestResultFailureActivity_ViewBinding implements Unbinder {
  private InvestResultFailureActivity target;

  private View view2131428530;

  private View view2131427945;

  private View view2131427944;

  private View view2131428528;

  @UiThread
  public InvestResultFailureActivity_ViewBinding(InvestResultFailureActivity target) {
    // The decor view is searched when no source is given, which needs setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestResultFailureActivity_ViewBinding(final InvestResultFailureActivity target,
      View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // This id is both a bound field and a click target, so the view is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.right_image_button, "field 'make_a_phone_pic' and method 'click'");
    target.make_a_phone_pic = Utils.castView(view, R.id.right_image_button, "field 'make_a_phone_pic'", ImageView.class);
    view2131428530 = view;
    // Every listener debounces clicks and then calls click, which picks the action by the id of
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.invest_failure_reason = Utils.findRequiredViewAsType(source, R.id.invest_failure_reason, "field 'invest_failure_reason'", TextView.class);
    target.invest_failure_reason1 = Utils.findRequiredViewAsType(source, R.id.invest_failure_reason1, "field 'invest_failure_reason1'", TextView.class);
    target.invest_failure_reason2 = Utils.findRequiredViewAsType(source, R.id.invest_failure_reason2, "field 'invest_failure_reason2'", TextView.class);
    target.invest_failure_reason3 = Utils.findRequiredViewAsType(source, R.id.invest_failure_reason3, "field 'invest_failure_reason3'", TextView.class);
    target.invest_failure__activity_pic = Utils.findRequiredViewAsType(source, R.id.invest_failure__activity_pic, "field 'invest_failure__activity_pic'", ImageView.class);
    // The phone number text is handled like the header icon: it is bound as a TextView and also
    // made clickable.
    view = Utils.findRequiredView(source, R.id.service_phone_num, "field 'service_phone_num' and method 'click'");
    target.service_phone_num = Utils.castView(view, R.id.service_phone_num, "field 'service_phone_num'", TextView.class);
    view2131427945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The confirm button and back have no field of their own; they are found only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.invest_failure_activity_confirm_button, "method 'click'");
    view2131427944 = view;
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
    InvestResultFailureActivity target = this.target;
    // A second unbind call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.make_a_phone_pic = null;
    target.invest_failure_reason = null;
    target.invest_failure_reason1 = null;
    target.invest_failure_reason2 = null;
    target.invest_failure_reason3 = null;
    target.invest_failure__activity_pic = null;
    target.service_phone_num = null;

    // Each stored view loses its listener before its reference is cleared, so no view keeps the
    // activity reachable afterwards.
    view2131428530.setOnClickListener(null);
    view2131428530 = null;
    view2131427945.setOnClickListener(null);
    view2131427945 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131427944.setOnClickListener(null);
    view2131427944 = null;
  }
}
