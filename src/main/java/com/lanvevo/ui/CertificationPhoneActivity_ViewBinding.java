/*
 * Binds CertificationPhoneActivity's title TextView and phone EditText and routes clicks on the
 * back view to click, undoing all of it in unbind. The one-argument constructor searches the
 * activity window's decor view, and unbind may run only once.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class CertificationPhoneActivity_ViewBinding implements Unbinder {
  private CertificationPhoneActivity target;

  private View backView;

  @UiThread
  public CertificationPhoneActivity_ViewBinding(CertificationPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationPhoneActivity_ViewBinding(final CertificationPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // Throws if the view is missing or is not an EditText, naming certificationPhoneNum in the
    // message.
    target.certificationPhoneNum = Utils.findRequiredViewAsType(source, R.id.certification_phone_num, "field 'certificationPhoneNum'", EditText.class);
    // The back view is kept only in this binder because the activity has a handler for it but no
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    // The debouncing listener filters rapid repeat taps before calling the activity's click.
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
    CertificationPhoneActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;
    target.certificationPhoneNum = null;

    // The click listener is removed and the view reference dropped, so neither keeps the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
