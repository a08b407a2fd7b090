/*
 * Connects VerifyIdCardActivity2's annotated fields and handlers to the views of its layout, and
 * undoes that again. The constructor looks each view up under the given root and stores it in the
 * activity. It adds a text watcher that forwards only onTextChanged and sets debouncing click
 * listeners that all call the activity's click. It keeps the card number, clear, next and back
 * views plus the watcher, so unbind can detach exactly those listeners. unbind works once: it
 * clears the stored activity first, so a second call throws.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class VerifyIdCardActivity2_ViewBinding implements Unbinder {
  private VerifyIdCardActivity2 target;

  private View cardNumView;
  private TextWatcher cardNumWatcher;
  private View clearCardNumView;
  private View nextStepView;
  private View backView;

  @UiThread
  public VerifyIdCardActivity2_ViewBinding(VerifyIdCardActivity2 target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyIdCardActivity2_ViewBinding(final VerifyIdCardActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method from its description string, if the
    // id is missing or the view has the wrong type.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.verifyIdcardName = Utils.findRequiredViewAsType(source, R.id.verify_idcard_name, "field 'verifyIdcardName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_idcard_card_num, "field 'verifyIdcardCardNum' and method 'onTextChanged'");
    target.verifyIdcardCardNum = Utils.castView(view, R.id.verify_idcard_card_num, "field 'verifyIdcardCardNum'", EditText.class);
    cardNumView = view;
    // Forwards the four arguments unchanged; the before and after callbacks do nothing, so the
    // activity only hears about completed edits.
    cardNumWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(cardNumWatcher);
    view = Utils.findRequiredView(source, R.id.verify_idcard_clear_card_num, "field 'verifyIdcardClearCardNum' and method 'click'");
    target.verifyIdcardClearCardNum = Utils.castView(view, R.id.verify_idcard_clear_card_num, "field 'verifyIdcardClearCardNum'", ImageView.class);
    clearCardNumView = view;
    // ButterKnife's debouncing listener ignores further clicks until the reset it posts after a
    // handled click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_idcard_next_step, "field 'verifyIdcardNextStep' and method 'click'");
    target.verifyIdcardNextStep = Utils.castView(view, R.id.verify_idcard_next_step, "field 'verifyIdcardNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.verifyIdcardLayout = Utils.findRequiredView(source, R.id.verify_idcard_layout, "field 'verifyIdcardLayout'");
    // The back view gets no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    VerifyIdCardActivity2 target = this.target;
    // target is read and nulled before any other work, so a repeated unbind fails at once instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.verifyIdcardName = null;
    target.verifyIdcardCardNum = null;
    target.verifyIdcardClearCardNum = null;
    target.verifyIdcardNextStep = null;
    target.verifyIdcardLayout = null;

    ((TextView) cardNumView).removeTextChangedListener(cardNumWatcher);
    cardNumWatcher = null;
    cardNumView = null;
    // With the listeners removed from the kept views, they can no longer call into the activity
    // after unbind.
    clearCardNumView.setOnClickListener(null);
    clearCardNumView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
