/*
 * Connects AddRewardAddressActivity's @BindView fields and its @OnClick method to views found
 * under a root view, and undoes it all in unbind. The constructor looks up each view by id,
 * assigns the required fields, and attaches click listeners that forward to target.click for the
 * two sex rows, the submit button and the back view. Each clicked view is also kept in a private
 * field so unbind can later detach its listener. unbind nulls every bound field and listener and
 * may run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class AddRewardAddressActivity_ViewBinding implements Unbinder {
  private AddRewardAddressActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View view2131428528;

  private View view2131427490;

  private View view2131427492;

  private View view2131427496;

  @UiThread
  public AddRewardAddressActivity_ViewBinding(AddRewardAddressActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, which contains
    // the activity's content view once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRewardAddressActivity_ViewBinding(final AddRewardAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // message names the field so a layout mismatch is easy to trace.
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.addRewardAddressActivityName = Utils.findRequiredViewAsType(source, R.id.add_reward_address_activity_name, "field 'addRewardAddressActivityName'", EditText.class);
    // The male row is both a bound field and a click source, so it is found once and then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.add_reward_address_activity_sex_male, "field 'addRewardAddressActivitySexMale' and method 'click'");
    target.addRewardAddressActivitySexMale = Utils.castView(view, R.id.add_reward_address_activity_sex_male, "field 'addRewardAddressActivitySexMale'", LinearLayout.class);
    view2131427490 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_reward_address_activity_sex_female, "field 'addRewardAddressActivitySexFemale' and method 'click'");
    target.addRewardAddressActivitySexFemale = Utils.castView(view, R.id.add_reward_address_activity_sex_female, "field 'addRewardAddressActivitySexFemale'", LinearLayout.class);
    view2131427492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.addRewardAddressActivityPhone = Utils.findRequiredViewAsType(source, R.id.add_reward_address_activity_phone, "field 'addRewardAddressActivityPhone'", EditText.class);
    target.addRewardAddressActivityAddress = Utils.findRequiredViewAsType(source, R.id.add_reward_address_activity_address, "field 'addRewardAddressActivityAddress'", EditText.class);
    // The submit button gets the same debounced forwarding, which keeps a double tap from sending
    // two save requests.
    view = Utils.findRequiredView(source, R.id.add_reward_address_activity_submit, "field 'addRewardAddressActivitySubmit' and method 'click'");
    target.addRewardAddressActivitySubmit = Utils.castView(view, R.id.add_reward_address_activity_submit, "field 'addRewardAddressActivitySubmit'", TextView.class);
    view2131427496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.addRewardAddressActivitySexMaleIcon = Utils.findRequiredViewAsType(source, R.id.add_reward_address_activity_sex_male_icon, "field 'addRewardAddressActivitySexMaleIcon'", ImageView.class);
    target.addRewardAddressActivitySexFemaleIcon = Utils.findRequiredViewAsType(source, R.id.add_reward_address_activity_sex_female_icon, "field 'addRewardAddressActivitySexFemaleIcon'", ImageView.class);
    // The back view has no field, only the click handler, so it is looked up without a cast.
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
    AddRewardAddressActivity target = this.target;
    // A second unbind throws instead of clearing already cleared bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds on to the layout; any later
    // use of these fields in the activity would hit a null.
    target.currentActivityName = null;
    target.addRewardAddressActivityName = null;
    target.addRewardAddressActivitySexMale = null;
    target.addRewardAddressActivitySexFemale = null;
    target.addRewardAddressActivityPhone = null;
    target.addRewardAddressActivityAddress = null;
    target.addRewardAddressActivitySubmit = null;
    target.addRewardAddressActivitySexMaleIcon = null;
    target.addRewardAddressActivitySexFemaleIcon = null;

    // Detaches each listener before dropping the reference, so the views no longer call back into
    // the activity.
    view2131427490.setOnClickListener(null);
    view2131427490 = null;
    view2131427492.setOnClickListener(null);
    view2131427492 = null;
    view2131427496.setOnClickListener(null);
    view2131427496 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
