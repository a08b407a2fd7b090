/*
 * Binds OfflineDialogActivity's message TextView and sends taps on both the cancel and relogin
 * views to the one click() method, which tells them apart by view id. The two view references
 * exist only for unbind, which clears the activity's field, removes both listeners and refuses to
 * run twice.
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
 * Binds OfflineDialogActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class OfflineDialogActivity_ViewBinding implements Unbinder {
  private OfflineDialogActivity target;

  private View viewoffline_dialog_cancel;
  private View viewoffline_dialog_relogin;

  @UiThread
  public OfflineDialogActivity_ViewBinding(OfflineDialogActivity target) {
    // Lookups start at the decor view, so the layout must already be set; a missing id makes
    // findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDialogActivity_ViewBinding(final OfflineDialogActivity target, View source) {
    this.target = target;

    View view;
    target.offline_dialog_content = Utils.findRequiredViewAsType(source, R.id.offline_dialog_content, "field 'offline_dialog_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offline_dialog_cancel, "method 'click'");
    viewoffline_dialog_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The local view is reused for the second button; the first is already saved in its own field,
    // so nothing is lost.
    view = Utils.findRequiredView(source, R.id.offline_dialog_relogin, "method 'click'");
    viewoffline_dialog_relogin = view;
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
    OfflineDialogActivity target = this.target;
    // target doubles as the bound flag: non-null means the listeners are still attached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offline_dialog_content = null;

    viewoffline_dialog_cancel.setOnClickListener(null);
    viewoffline_dialog_cancel = null;
    viewoffline_dialog_relogin.setOnClickListener(null);
    viewoffline_dialog_relogin = null;
  }
}
