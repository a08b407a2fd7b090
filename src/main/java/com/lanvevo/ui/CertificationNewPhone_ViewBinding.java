/*
 * Binds CertificationNewPhone's title TextView and routes clicks on the back view to its click
 * method, undoing both in unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class CertificationNewPhone_ViewBinding implements Unbinder {
  private CertificationNewPhone target;

  private View backView;

  @UiThread
  public CertificationNewPhone_ViewBinding(CertificationNewPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationNewPhone_ViewBinding(final CertificationNewPhone target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
    // The back view gets no field on the activity; this binder holds it only so the listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    // Debounced, so rapid repeat taps do not call click more than once per burst.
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
    CertificationNewPhone target = this.target;
    // unbind can run only once; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // callback.
    backView.setOnClickListener(null);
    backView = null;
  }
}
