/*
 * Attaches the activity's click method to its go-to-login button. The dialog has no bound fields,
 * so unbind only detaches that one listener and forgets the view, and it throws if the bindings
 * were already cleared.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds GestureToLoginDialogActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class GestureToLoginDialogActivity_ViewBinding implements Unbinder {
  private GestureToLoginDialogActivity target;

  private View viewgesture_to_login_button;

  @UiThread
  public GestureToLoginDialogActivity_ViewBinding(GestureToLoginDialogActivity target) {
    // The search starts from the window's decor view, so the button must be inside the content set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureToLoginDialogActivity_ViewBinding(final GestureToLoginDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, which is why setContentView has to run before
    // ButterKnife.bind in onCreate.
    view = Utils.findRequiredView(source, R.id.gesture_to_login_button, "method 'click'");
    viewgesture_to_login_button = view;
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
    GestureToLoginDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewgesture_to_login_button.setOnClickListener(null);
    viewgesture_to_login_button = null;
  }
}
