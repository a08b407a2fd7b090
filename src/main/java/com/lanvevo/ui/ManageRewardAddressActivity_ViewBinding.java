/*
 * Binds the views of ManageRewardAddressActivity's layout to the activity's fields and sends
 * clicks on five views to the activity's click method. The two-argument constructor does all the
 * work. The one-argument form searches the window's decor view. Every clickable view is also kept
 * in a field of this class so that unbind can remove its listener. After that, unbind drops every
 * reference, and a second call throws.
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

public class ManageRewardAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to tell whether the bindings were already cleared.
   */
  private ManageRewardAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener; there is one such field per clickable view.
   */
  private View view2131428531;

  private View view2131428110;

  private View view2131428112;

  private View view2131428117;

  private View view2131428528;

  @UiThread
  public ManageRewardAddressActivity_ViewBinding(ManageRewardAddressActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageRewardAddressActivity_ViewBinding(final ManageRewardAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view has
    // another type; the quoted text names the field or method in that error message.
    view = Utils.findRequiredView(source, R.id.current_activity_name, "field 'currentActivityName'");
    target.currentActivityName = Utils.castView(view, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text_button, "field 'rightTextButton' and method 'click'");
    target.rightTextButton = Utils.castView(view, R.id.right_text_button, "field 'rightTextButton'", TextView.class);
    // The same view is also stored here, because the target's field is nulled in unbind before the
    // listener is cleared.
    view2131428531 = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_name, "field 'manageRewardAddressActivityName'");
    target.manageRewardAddressActivityName = Utils.castView(view, R.id.manage_reward_address_activity_name, "field 'manageRewardAddressActivityName'", EditText.class);
    // Only the icon is bound as a field; the clickable row that holds it is bound next.
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_male_icon, "field 'manageRewardAddressActivityMaleIcon'");
    target.manageRewardAddressActivityMaleIcon = Utils.castView(view, R.id.manage_reward_address_activity_male_icon, "field 'manageRewardAddressActivityMaleIcon'", ImageView.class);
    // The male row and the female row both route to the same click method, which must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_male, "field 'manageRewardAddressActivityMale' and method 'click'");
    target.manageRewardAddressActivityMale = Utils.castView(view, R.id.manage_reward_address_activity_male, "field 'manageRewardAddressActivityMale'", LinearLayout.class);
    view2131428110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_female_icon, "field 'manageRewardAddressActivityFemaleIcon'");
    target.manageRewardAddressActivityFemaleIcon = Utils.castView(view, R.id.manage_reward_address_activity_female_icon, "field 'manageRewardAddressActivityFemaleIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_female, "field 'manageRewardAddressActivityFemale' and method 'click'");
    target.manageRewardAddressActivityFemale = Utils.castView(view, R.id.manage_reward_address_activity_female, "field 'manageRewardAddressActivityFemale'", LinearLayout.class);
    view2131428112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_phone, "field 'manageRewardAddressActivityPhone'");
    target.manageRewardAddressActivityPhone = Utils.castView(view, R.id.manage_reward_address_activity_phone, "field 'manageRewardAddressActivityPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_address, "field 'manageRewardAddressActivityAddress'");
    target.manageRewardAddressActivityAddress = Utils.castView(view, R.id.manage_reward_address_activity_address, "field 'manageRewardAddressActivityAddress'", EditText.class);
    // The set-default text is clickable, but its enclosing layout, bound below, is held only as a
    // field.
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_set_default, "field 'manageRewardAddressActivitySetDefault' and method 'click'");
    target.manageRewardAddressActivitySetDefault = Utils.castView(view, R.id.manage_reward_address_activity_set_default, "field 'manageRewardAddressActivitySetDefault'", TextView.class);
    view2131428117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_reward_address_activity_set_default_layout, "field 'manageRewardAddressActivitySetDefaultLayout'");
    target.manageRewardAddressActivitySetDefaultLayout = Utils.castView(view, R.id.manage_reward_address_activity_set_default_layout, "field 'manageRewardAddressActivitySetDefaultLayout'", LinearLayout.class);
    // Back has no field in the activity, only a listener, so this class's own field is its only
    // reference.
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
    ManageRewardAddressActivity target = this.target;
    // Calling unbind twice is rejected here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.currentActivityName = null;
    target.rightTextButton = null;
    target.manageRewardAddressActivityName = null;
    target.manageRewardAddressActivityMaleIcon = null;
    target.manageRewardAddressActivityMale = null;
    target.manageRewardAddressActivityFemaleIcon = null;
    target.manageRewardAddressActivityFemale = null;
    target.manageRewardAddressActivityPhone = null;
    target.manageRewardAddressActivityAddress = null;
    target.manageRewardAddressActivitySetDefault = null;
    target.manageRewardAddressActivitySetDefaultLayout = null;

    // Each listener is removed before the field is dropped, so the views no longer hold listeners
    // that reference the old target.
    view2131428531.setOnClickListener(null);
    view2131428531 = null;
    view2131428110.setOnClickListener(null);
    view2131428110 = null;
    view2131428112.setOnClickListener(null);
    view2131428112 = null;
    view2131428117.setOnClickListener(null);
    view2131428117 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
  }
}
