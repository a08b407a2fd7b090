/*
 * Attaches LoanPublishTipsDialog's content text field and its two buttons to the layout, and
 * detaches them in unbind. The cancel and confirm views each get their own debouncing listener,
 * but both forward to the same click method, so the dialog tells them apart by view id. Neither
 * button is stored in an activity field, only in this binding.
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

/**
 * Binds LoanPublishTipsDialog's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class LoanPublishTipsDialog_ViewBinding implements Unbinder {
  private LoanPublishTipsDialog target;

  private View viewloan_publish_tips_cancel;
  private View viewloan_publish_tips_confirm;

  @UiThread
  public LoanPublishTipsDialog_ViewBinding(LoanPublishTipsDialog target) {
    // The decor view is searched, so setContentView must have run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanPublishTipsDialog_ViewBinding(final LoanPublishTipsDialog target, View source) {
    this.target = target;

    View view;
    target.loan_publish_tips_content = Utils.findRequiredViewAsType(source, R.id.loan_publish_tips_content, "field 'loan_publish_tips_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loan_publish_tips_cancel, "method 'click'");
    viewloan_publish_tips_cancel = view;
    // The debouncing listener ignores further taps until its re-enable runnable runs, so a fast
    // double tap on confirm posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_publish_tips_confirm, "method 'click'");
    viewloan_publish_tips_confirm = view;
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
    LoanPublishTipsDialog target = this.target;
    // Calling unbind twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loan_publish_tips_content = null;

    viewloan_publish_tips_cancel.setOnClickListener(null);
    viewloan_publish_tips_cancel = null;
    viewloan_publish_tips_confirm.setOnClickListener(null);
    viewloan_publish_tips_confirm = null;
  }
}
