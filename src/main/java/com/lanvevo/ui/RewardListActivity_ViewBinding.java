/*
 * Looks up the activity's views by id, assigns them to its fields, and wires the back and help
 * views to its click method; unbind undoes all of this. Views are searched under the window's
 * decor view unless another root is given.
 */
package com.lanvevo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvevo.R;

public class RewardListActivity_ViewBinding implements Unbinder {
  private RewardListActivity target;

  private View backView;
  private View rightImageButtonView;

  @UiThread
  public RewardListActivity_ViewBinding(RewardListActivity target) {
    // Using the decor view as the root means the content view must already be set, which is why
    // RewardListActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardListActivity_ViewBinding(final RewardListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // The view holding the listener is kept so that unbind can detach that listener later.
    backView = view;
    // A debouncing listener drops rapid repeat taps, so a quick double tap on back reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.currentActivityName = Utils.findRequiredViewAsType(source, R.id.current_activity_name, "field 'currentActivityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_image_button, "field 'rightImageButton' and method 'click'");
    target.rightImageButton = Utils.castView(view, R.id.right_image_button, "field 'rightImageButton'", ImageView.class);
    rightImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rewardList = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardList'", PullToRefreshListView.class);
    target.rewardListNoRewardLayout = Utils.findRequiredViewAsType(source, R.id.reward_list_no_reward_layout, "field 'rewardListNoRewardLayout'", LinearLayout.class);
    target.loadingDataProgress = Utils.findRequiredViewAsType(source, R.id.loading_data_progress, "field 'loadingDataProgress'", ImageView.class);
    target.loadingDataProgressText = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'", ImageView.class);
    target.loadingDataProgressLayout = Utils.findRequiredViewAsType(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.currentActivityName = null;
    target.rightImageButton = null;
    target.rewardList = null;
    target.rewardListNoRewardLayout = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loadingDataProgressLayout = null;

    // The listeners are removed so the views no longer hold references into the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightImageButtonView.setOnClickListener(null);
    rightImageButtonView = null;
  }
}
