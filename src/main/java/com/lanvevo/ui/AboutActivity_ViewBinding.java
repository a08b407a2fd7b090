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
 * Binds AboutActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewback;
  private View viewabout_check_update;
  private View viewabout_feedback;
  private View viewabout_us;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_check_update, "method 'click'");
    viewabout_check_update = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_feedback, "method 'click'");
    viewabout_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'click'");
    viewabout_us = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentActivityName = null;
    target.aboutVersion = null;

    viewback.setOnClickListener(null);
    viewback = null;
    viewabout_check_update.setOnClickListener(null);
    viewabout_check_update = null;
    viewabout_feedback.setOnClickListener(null);
    viewabout_feedback = null;
    viewabout_us.setOnClickListener(null);
    viewabout_us = null;
  }
}
