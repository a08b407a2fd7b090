/*
 * Binds MyBankCardActivity's view fields to views found under a root view and attaches click
 * listeners for the five views handled by click. The one-argument constructor uses the window's
 * decor view as the root. A view that is both a field and a click target is looked up once, cast
 * for the field, and kept in a private field so unbind can detach its listener. unbind sets every
 * field it filled back to null, removes every listener, and can run only once.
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

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * These private references exist only so unbind can clear each listener.
   */
  private View rightTextButtonView;

  private View isQuickCardTipsPicView;

  private View loadingDataProgressLayoutView;

  private View backView;

  private View myBankCardChangeCardView;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup fail, with an error naming the
    // field given in the description text.
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'ticket_instruction' and method 'click'");
    target.ticket_instruction = Utils.castView(view, R.id.right_text_button, "field 'ticket_instruction'", TextView.class);
    rightTextButtonView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before passing the
    // view to the activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.my_bank_card_activity_card_name = Utils.findRequiredViewAsType(source, R.id.my_bank_card_activity_card_name, "field 'my_bank_card_activity_card_name'", TextView.class);
    target.my_bank_card_activity_card_desc = Utils.findRequiredViewAsType(source, R.id.my_bank_card_activity_card_desc, "field 'my_bank_card_activity_card_desc'", TextView.class);
    target.my_bank_card_quick_pay_pic = Utils.findRequiredViewAsType(source, R.id.my_bank_card_quick_pay_pic, "field 'my_bank_card_quick_pay_pic'", ImageView.class);
    target.my_bank_card_pic = Utils.findRequiredViewAsType(source, R.id.my_bank_card_pic, "field 'my_bank_card_pic'", ImageView.class);
    target.my_bank_card_layout = Utils.findRequiredView(source, R.id.my_bank_card_layout, "field 'my_bank_card_layout'");
    target.is_quick_card_tips = Utils.findRequiredView(source, R.id.is_quick_card_tips, "field 'is_quick_card_tips'");
    target.is_quick_card_tips_text = Utils.findRequiredViewAsType(source, R.id.is_quick_card_tips_text, "field 'is_quick_card_tips_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_quick_card_tips_pic, "field 'is_quick_card_tips_pic' and method 'click'");
    target.is_quick_card_tips_pic = Utils.castView(view, R.id.is_quick_card_tips_pic, "field 'is_quick_card_tips_pic'", ImageView.class);
    isQuickCardTipsPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    loadingDataProgressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loading_data_progress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loading_data_progress'", ImageView.class);
    target.loading_data_progress_text = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'", ImageView.class);
    // Back and change-card have no field, only the click method, so they are kept here alone.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bank_card_change_card, "method 'click'");
    myBankCardChangeCardView = view;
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
    MyBankCardActivity target = this.target;
    // A second call throws here, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.ticket_instruction = null;
    target.my_bank_card_activity_card_name = null;
    target.my_bank_card_activity_card_desc = null;
    target.my_bank_card_quick_pay_pic = null;
    target.my_bank_card_pic = null;
    target.my_bank_card_layout = null;
    target.is_quick_card_tips = null;
    target.is_quick_card_tips_text = null;
    target.is_quick_card_tips_pic = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    rightTextButtonView.setOnClickListener(null);
    rightTextButtonView = null;
    isQuickCardTipsPicView.setOnClickListener(null);
    isQuickCardTipsPicView = null;
    loadingDataProgressLayoutView.setOnClickListener(null);
    loadingDataProgressLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    myBankCardChangeCardView.setOnClickListener(null);
    myBankCardChangeCardView = null;
  }
}
