/*
 * Connects an AddBankCardActivity to views in its layout. The title text view and the bank
 * selector view go into the activity's fields, and clicks on three views (the bank selector, back
 * and next) all go to the activity's single click method. The constructor does all of the wiring,
 * and unbind reverses it exactly once, so binding must happen after the layout exists.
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View view2131755355;

  private View view2131755347;

  private View view2131755354;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.own_which_bank, "field 'own_which_bank' and method 'click'");
    // Stored as a plain View here, so the activity gets no EditText type for this field, unlike
    // the other screen that binds the same id.
    target.own_which_bank = view;
    view2131755355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_next, "method 'click'");
    view2131755354 = view;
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
    AddBankCardActivity target = this.target;
    // A second unbind fails here because the first call clears target before releasing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.own_which_bank = null;

    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
  }
}
