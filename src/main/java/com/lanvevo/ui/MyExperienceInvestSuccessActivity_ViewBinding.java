/*
 * Wires seven of MyExperienceInvestSuccessActivity's view fields and two click targets, back and
 * the success button, to the layout. Both click targets forward through debouncing listeners to
 * the activity's click method. Lookups throw at once if any id is missing or has the wrong type.
 * unbind nulls all seven fields and removes both listeners, and can run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds MyExperienceInvestSuccessActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class MyExperienceInvestSuccessActivity_ViewBinding implements Unbinder {
  private MyExperienceInvestSuccessActivity target;

  /**
   * Kept for unbind; both views are also stored in activity fields, but those are nulled before
   * the listeners are removed, so unbind uses these references.
   */
  private View viewback;
  private View viewexperience_invest_success_button;

  @UiThread
  public MyExperienceInvestSuccessActivity_ViewBinding(MyExperienceInvestSuccessActivity target) {
    // Searching from the decor view means the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExperienceInvestSuccessActivity_ViewBinding(final MyExperienceInvestSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    // back is both a field and a click target, so it is found as a View, kept for the listener,
    // then cast to LinearLayout for allProjcetsBack; a back view of another type fails that cast.
    view = Utils.findRequiredView(source, R.id.back, "field 'allProjcetsBack' and method 'click'");
    target.allProjcetsBack = Utils.castView(view, R.id.back, "field 'allProjcetsBack'", LinearLayout.class);
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern as back, with the view checked as a Button.
    view = Utils.findRequiredView(source, R.id.experience_invest_success_button, "field 'experienceInvestSuccessButton' and method 'click'");
    target.experienceInvestSuccessButton = Utils.castView(view, R.id.experience_invest_success_button, "field 'experienceInvestSuccessButton'", Button.class);
    viewexperience_invest_success_button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four result text views are type-checked as TextView and get no listener.
    target.experienceInvestSuccessInvestPeriod = Utils.findRequiredViewAsType(source, R.id.experience_invest_success_invest_period, "field 'experienceInvestSuccessInvestPeriod'", TextView.class);
    target.experienceInvestSuccessInvestAmount = Utils.findRequiredViewAsType(source, R.id.experience_invest_success_invest_amount, "field 'experienceInvestSuccessInvestAmount'", TextView.class);
    target.experienceInvestSuccessInvestYield = Utils.findRequiredViewAsType(source, R.id.experience_invest_success_invest_yield, "field 'experienceInvestSuccessInvestYield'", TextView.class);
    target.experienceInvestSuccessInvestPayBack = Utils.findRequiredViewAsType(source, R.id.experience_invest_success_invest_pay_back, "field 'experienceInvestSuccessInvestPayBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExperienceInvestSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared so the activity holds no views after unbind.
    target.currentActivityName = null;
    target.allProjcetsBack = null;
    target.experienceInvestSuccessButton = null;
    target.experienceInvestSuccessInvestPeriod = null;
    target.experienceInvestSuccessInvestAmount = null;
    target.experienceInvestSuccessInvestYield = null;
    target.experienceInvestSuccessInvestPayBack = null;

    viewback.setOnClickListener(null);
    viewback = null;
    viewexperience_invest_success_button.setOnClickListener(null);
    viewexperience_invest_success_button = null;
  }
}
