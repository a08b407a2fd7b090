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
 * Binds ChangeBankCardTipsActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class ChangeBankCardTipsActivity_ViewBinding implements Unbinder {
  private ChangeBankCardTipsActivity target;

  private View viewback;

  @UiThread
  public ChangeBankCardTipsActivity_ViewBinding(ChangeBankCardTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBankCardTipsActivity_ViewBinding(final ChangeBankCardTipsActivity target, View source) {
    this.target = target;

    View view;
    target.current_activity_name = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'current_activity_name'", TextView.class);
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
    ChangeBankCardTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current_activity_name = null;

    viewback.setOnClickListener(null);
    viewback = null;
  }
}
