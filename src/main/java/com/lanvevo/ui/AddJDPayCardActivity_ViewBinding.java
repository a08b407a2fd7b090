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

/**
 * Binds AddJDPayCardActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class AddJDPayCardActivity_ViewBinding implements Unbinder {
  private AddJDPayCardActivity target;

  private View viewback;
  private View viewadd_jd_pay_next;

  @UiThread
  public AddJDPayCardActivity_ViewBinding(AddJDPayCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJDPayCardActivity_ViewBinding(final AddJDPayCardActivity target, View source) {
    this.target = target;

    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.addJdPayUsername = Utils.findRequiredViewAsType(source, R.id.add_jd_pay_username, "field 'addJdPayUsername'", TextView.class);
    target.addJdPayCardNum = Utils.findRequiredViewAsType(source, R.id.add_jd_pay_card_num, "field 'addJdPayCardNum'", EditText.class);
    target.addJdPayCardTips = Utils.findRequiredViewAsType(source, R.id.add_jd_pay_card_tips, "field 'addJdPayCardTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_jd_pay_next, "method 'click'");
    viewadd_jd_pay_next = view;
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
    AddJDPayCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentActivityName = null;
    target.addJdPayUsername = null;
    target.addJdPayCardNum = null;
    target.addJdPayCardTips = null;

    viewback.setOnClickListener(null);
    viewback = null;
    viewadd_jd_pay_next.setOnClickListener(null);
    viewadd_jd_pay_next = null;
  }
}
