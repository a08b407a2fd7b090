/*
 * Looks up three views of AgreementBigPicActivity's layout and assigns them to its fields, then
 * nulls them again in unbind. The one-argument constructor searches the activity window's decor
 * view. unbind works once; a second call throws IllegalStateException.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class AgreementBigPicActivity_ViewBinding implements Unbinder {
  private AgreementBigPicActivity target;

  @UiThread
  public AgreementBigPicActivity_ViewBinding(AgreementBigPicActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementBigPicActivity_ViewBinding(AgreementBigPicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.agreementCurrentPage = Utils.findRequiredViewAsType(source, R.id.agreement_current_page, "field 'agreementCurrentPage'", TextView.class);
    target.agreementContainer = Utils.findRequiredViewAsType(source, R.id.agreement_container, "field 'agreementContainer'", ViewPager.class);
    target.agreementCurrentName = Utils.findRequiredViewAsType(source, R.id.agreement_current_name, "field 'agreementCurrentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementBigPicActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreementCurrentPage = null;
    target.agreementContainer = null;
    target.agreementCurrentName = null;
  }
}
