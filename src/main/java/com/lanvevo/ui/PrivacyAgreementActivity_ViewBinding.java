/*
 * Binds PrivacyAgreementActivity's title view and web view, and routes taps on the back view to
 * its click method. The constructors look up each required view under the root and throw if a view
 * is missing or has the wrong type. unbind clears both fields and the back listener once, and a
 * second call throws.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
  private PrivacyAgreementActivity target;

  /**
   * Keeps the back view, the only click source, so that unbind can detach its listener.
   */
  private View view2131428528;

  @UiThread
  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyAgreementActivity_ViewBinding(final PrivacyAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.privacy_agreement_view = Utils.findRequiredViewAsType(source, R.id.privacy_agreement_view, "field 'privacy_agreement_view'", WebView.class);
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
    PrivacyAgreementActivity target = this.target;
    // Checking for null first makes a second unbind fail loudly rather than dereference views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentActivityName = null;
    target.privacy_agreement_view = null;

    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
