package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanvevo.R;

/**
 * Binds ActiveActivity's views and handlers, as ButterKnife.bind(...) looks this class up by name.
 */
public class ActiveActivity_ViewBinding implements Unbinder {
  private ActiveActivity target;

  private View viewback;
  private View viewclose;
  private View viewshare;
  private View view2131427475;

  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveActivity_ViewBinding(final ActiveActivity target, View source) {
    this.target = target;

    View view;
    target.activeView = Utils.findRequiredViewAsType(source, R.id.active_view, "field 'activeView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.webviewTitle = Utils.findRequiredViewAsType(source, R.id.webview_title, "field 'webviewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'click'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", LinearLayout.class);
    viewclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'click'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    viewshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loadingDataProgress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loadingDataProgress'", ImageView.class);
    target.loadingDataProgressText = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'", ImageView.class);
    target.loadingDataProgressLayout = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'", LinearLayout.class);
    target.webviewTitleBar = Utils.findRequiredViewAsType(source, R.id.webview_title_bar, "field 'webviewTitleBar'", RelativeLayout.class);
    target.alpha_bg = Utils.findRequiredView(source, R.id.alpha_bg, "field 'alpha_bg'");
    view = Utils.findRequiredView(source, 2131427475, "method 'click'");
    view2131427475 = view;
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
    ActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeView = null;
    target.back = null;
    target.webviewTitle = null;
    target.close = null;
    target.share = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;
    target.webviewTitleBar = null;
    target.alpha_bg = null;

    viewback.setOnClickListener(null);
    viewback = null;
    viewclose.setOnClickListener(null);
    viewclose = null;
    viewshare.setOnClickListener(null);
    viewshare = null;
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
  }
}
