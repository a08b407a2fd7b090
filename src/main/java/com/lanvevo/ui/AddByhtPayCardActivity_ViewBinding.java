/*
 * Binds the activity's views to its fields and routes taps on five of them to its click method.
 * The constructor looks up each view by id in the given root view, which defaults to the window's
 * decor view, casts it and stores it on the activity. The five clickable views are also kept in
 * fields here so unbind can remove their listeners. unbind clears the activity's fields and these
 * listeners, and it may only be called once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class AddByhtPayCardActivity_ViewBinding implements Unbinder {
  private AddByhtPayCardActivity target;

  private View view2131428528;

  private View view2131427504;

  private View view2131427500;

  private View view2131427499;

  private View view2131427503;

  @UiThread
  public AddByhtPayCardActivity_ViewBinding(AddByhtPayCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddByhtPayCardActivity_ViewBinding(final AddByhtPayCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing from the layout, and the
    // quoted description names the field in that message.
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.addByhtPayUsername = Utils.findRequiredViewAsType(source, R.id.add_byht_pay_username, "field 'addByhtPayUsername'", EditText.class);
    target.addByhtPayCardNum = Utils.findRequiredViewAsType(source, R.id.add_byht_pay_card_num, "field 'addByhtPayCardNum'", EditText.class);
    // Found first as a plain View because it is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.add_byht_pay_next, "field 'addByhtPayNext' and method 'click'");
    target.addByhtPayNext = Utils.castView(view, R.id.add_byht_pay_next, "field 'addByhtPayNext'", Button.class);
    view2131427503 = view;
    // A debouncing listener ignores a tap that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap on next does not send two check requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_byht_pay_limit_instrument, "field 'addByhtPayLimitInstrument' and method 'click'");
    target.addByhtPayLimitInstrument = Utils.castView(view, R.id.add_byht_pay_limit_instrument, "field 'addByhtPayLimitInstrument'", TextView.class);
    view2131427504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_byht_pay_popup_dialog_tips, "field 'addByhtPayPopupDialogTips' and method 'click'");
    target.addByhtPayPopupDialogTips = Utils.castView(view, R.id.add_byht_pay_popup_dialog_tips, "field 'addByhtPayPopupDialogTips'", ImageView.class);
    view2131427500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.addByhtPayCardTipsText = Utils.findRequiredViewAsType(source, R.id.add_byht_pay_card_tips_text, "field 'addByhtPayCardTipsText'", TextView.class);
    target.addByhtPayCardTips = Utils.findRequiredViewAsType(source, R.id.add_byht_pay_card_tips, "field 'addByhtPayCardTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_umbpay_pay_clear_bank_no, "field 'add_umbpay_pay_clear_bank_no' and method 'click'");
    target.add_umbpay_pay_clear_bank_no = Utils.castView(view, R.id.add_umbpay_pay_clear_bank_no, "field 'add_umbpay_pay_clear_bank_no'", ImageView.class);
    view2131427499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view is only given a listener and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131428528 = view;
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
    AddByhtPayCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentActivityName = null;
    target.addByhtPayUsername = null;
    target.addByhtPayCardNum = null;
    target.addByhtPayNext = null;
    target.addByhtPayLimitInstrument = null;
    target.addByhtPayPopupDialogTips = null;
    target.addByhtPayCardTipsText = null;
    target.addByhtPayCardTips = null;
    target.add_umbpay_pay_clear_bank_no = null;

    // Removing each listener drops the inner class's reference to the activity so it can be
    // collected after the screen closes.
    view2131427503.setOnClickListener(null);
    view2131427503 = null;
    view2131427504.setOnClickListener(null);
    view2131427504 = null;
    view2131427500.setOnClickListener(null);
    view2131427500 = null;
    view2131427499.setOnClickListener(null);
    view2131427499 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
