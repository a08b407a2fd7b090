/*
 * Connects ExchangeCodeActivity's annotated fields and handlers to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the activity.
 * It also attaches click listeners that call onViewClicked, and text watchers that call
 * afterTextChanged. Each listened view and watcher is also kept in its own field so unbind can
 * detach exactly those listeners and drop every reference; unbind may run only once.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class ExchangeCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ExchangeCodeActivity target;

  /**
   * Listened views are kept here so unbind can remove their listeners after the activity's own
   * fields have been cleared.
   */
  private View view2131428528;

  private View view2131427739;

  /**
   * The same watcher object must be passed to removeTextChangedListener, so the instance that was
   * added is stored.
   */
  private TextWatcher view2131427739TextWatcher;

  private View view2131427740;

  private View view2131427741;

  private TextWatcher view2131427741TextWatcher;

  private View view2131427742;

  private View view2131427743;

  @UiThread
  public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target) {
    // Searches from the window's decor view, so the content view must already be set;
    // ExchangeCodeActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCodeActivity_ViewBinding(final ExchangeCodeActivity target, View source) {
    this.target = target;

    View view;
    TextWatcher textWatcher;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131428528 = view;
    // DebouncingOnClickListener suppresses a click that follows another too quickly, then passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is only stored, so no listener or extra field is kept for it.
    target.mCurrentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'mCurrentActivityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_code_input, "field 'mExchangeCodeInput' and method 'afterTextChanged'");
    target.mExchangeCodeInput = Utils.castView(view, R.id.exchange_code_input, "field 'mExchangeCodeInput'", EditText.class);
    view2131427739 = view;
    // Only the after-change callback is forwarded; the other two callbacks are empty.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view2131427739TextWatcher = textWatcher;
    view = Utils.findRequiredView(source, R.id.clear_exchange_code_input, "field 'mClearExchangeCodeInput' and method 'onViewClicked'");
    target.mClearExchangeCodeInput = Utils.castView(view, R.id.clear_exchange_code_input, "field 'mClearExchangeCodeInput'", ImageView.class);
    view2131427740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The captcha input gets its own watcher calling the same activity method, which tells the two
    // fields apart by focus.
    view = Utils.findRequiredView(source, R.id.auth_code_input, "field 'mAuthCodeInput' and method 'afterTextChanged'");
    target.mAuthCodeInput = Utils.castView(view, R.id.auth_code_input, "field 'mAuthCodeInput'", EditText.class);
    view2131427741 = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view2131427741TextWatcher = textWatcher;
    view = Utils.findRequiredView(source, R.id.auth_code, "field 'mAuthCode' and method 'onViewClicked'");
    target.mAuthCode = Utils.castView(view, R.id.auth_code, "field 'mAuthCode'", ImageView.class);
    view2131427742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onViewClicked'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    view2131427743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCodeActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCurrentActivityName = null;
    target.mExchangeCodeInput = null;
    target.mClearExchangeCodeInput = null;
    target.mAuthCodeInput = null;
    target.mAuthCode = null;
    target.mSubmitButton = null;

    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    ((TextView) view2131427739).removeTextChangedListener(view2131427739TextWatcher);
    view2131427739TextWatcher = null;
    view2131427739 = null;
    view2131427740.setOnClickListener(null);
    view2131427740 = null;
    ((TextView) view2131427741).removeTextChangedListener(view2131427741TextWatcher);
    view2131427741TextWatcher = null;
    view2131427741 = null;
    view2131427742.setOnClickListener(null);
    view2131427742 = null;
    view2131427743.setOnClickListener(null);
    view2131427743 = null;
  }
}
