/*
 * Binds GesturePasswordActivity's title, toggle button, verify row and the verify row's divider
 * line into fields on the activity. Clicks on both the verify row and the back view go to the same
 * click method, which tells them apart by the view passed in. unbind clears the four fields and
 * both listeners, and it throws if called a second time.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds GesturePasswordActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class GesturePasswordActivity_ViewBinding implements Unbinder {
  private GesturePasswordActivity target;

  private View viewverify_gesture_password;
  private View viewback;

  @UiThread
  public GesturePasswordActivity_ViewBinding(GesturePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturePasswordActivity_ViewBinding(final GesturePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    target.mTogBtn = Utils.findRequiredViewAsType(source, R.id.mTogBtn, "field 'mTogBtn'", ToggleButton.class);
    // The verify row is both a field and a click source, so it is stored twice: on the target for
    // the activity's own use, and locally so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.verify_gesture_password, "field 'verify_gesture_password' and method 'click'");
    target.verify_gesture_password = view;
    viewverify_gesture_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The divider line gets no listener, so unbind only has to null its field.
    target.verify_gesture_password_line = Utils.findRequiredView(source, R.id.verify_gesture_password_line, "field 'verify_gesture_password_line'");
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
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
    GesturePasswordActivity target = this.target;
    // The target reference doubles as the bound flag; once it is null, the bindings have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.mTogBtn = null;
    target.verify_gesture_password = null;
    target.verify_gesture_password_line = null;

    viewverify_gesture_password.setOnClickListener(null);
    viewverify_gesture_password = null;
    viewback.setOnClickListener(null);
    viewback = null;
  }
}
