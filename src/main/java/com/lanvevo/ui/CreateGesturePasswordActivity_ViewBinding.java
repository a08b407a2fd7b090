/*
 * Binds gesture_create_text0 of CreateGesturePasswordActivity from the view tree and clears it on
 * unbind; the activity's other views are looked up in its initView and are not handled here.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class CreateGesturePasswordActivity_ViewBinding implements Unbinder {
  private CreateGesturePasswordActivity target;

  @UiThread
  public CreateGesturePasswordActivity_ViewBinding(CreateGesturePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGesturePasswordActivity_ViewBinding(CreateGesturePasswordActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, so a layout mismatch shows up at
    // bind time.
    target.gesture_create_text0 = Utils.findRequiredViewAsType(source, R.id.gesture_create_text0, "field 'gesture_create_text0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGesturePasswordActivity target = this.target;
    // Guards against a second unbind, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gesture_create_text0 = null;
  }
}
