/*
 * Binds four views of FundTrusteeshipAccountActivity to its fields and sends clicks on the back
 * view to its click method. unbind reverses this once, clearing the target's fields and the back
 * view's listener.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class FundTrusteeshipAccountActivity_ViewBinding implements Unbinder {
  /**
   * Screen being bound. It is nulled by unbind, and a null value marks the bindings as already
   * cleared.
   */
  private FundTrusteeshipAccountActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131428528;

  @UiThread
  public FundTrusteeshipAccountActivity_ViewBinding(FundTrusteeshipAccountActivity target) {
    // Looks up views in the whole window, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundTrusteeshipAccountActivity_ViewBinding(final FundTrusteeshipAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is both a field and the click source. castView throws if it is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'allProjcetsBack' and method 'click'");
    target.allProjcetsBack = Utils.castView(view, R.id.back, "field 'allProjcetsBack'", LinearLayout.class);
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining three views are fields only, with no listeners to undo.
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.fundTrusteeshipAccountName = Utils.findRequiredViewAsType(source, R.id.fund_trusteeship_account_name, "field 'fundTrusteeshipAccountName'", EditText.class);
    target.fundTrusteeshipAccountIdCard = Utils.findRequiredViewAsType(source, R.id.fund_trusteeship_account_id_card, "field 'fundTrusteeshipAccountIdCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundTrusteeshipAccountActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allProjcetsBack = null;
    target.currentActivityName = null;
    target.fundTrusteeshipAccountName = null;
    target.fundTrusteeshipAccountIdCard = null;

    // The listener holds the activity, so clearing it lets the activity be released.
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
