/*
 * Binds the views of an IndexFrag layout into the fragment's fields, sends their clicks back to
 * it, and undoes both on unbind. The constructor looks up each view by id in the source view,
 * checks its type where the field is narrower than View, and stores it on the target. Five of
 * these views also get listeners: four call target.click and the grid calls target.onItemClick.
 * The binding keeps its own reference to each view that has a listener, so unbind can detach the
 * listeners after it has nulled the fragment's fields. unbind works once; a second call throws
 * because target has already been cleared.
 */
package com.lanvevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanvevo.R;
import com.lanvevo.widgets.CircleFlowIndicator;
import com.lanvevo.widgets.RushBuyCountDownTimerView;
import com.lanvevo.widgets.SpringProgressView;
import com.lanvevo.widgets.ViewFlow;

public class IndexFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null in unbind, and that null is how a repeated unbind
   * is detected.
   */
  private IndexFrag target;

  /**
   * These are the views that carry listeners, held here so unbind can detach them after the
   * target's fields are nulled. The news user project layout is never stored on the target, so its
   * field here is the only reference to it.
   */
  private View indexFragProgressLayoutView;
  private View gridViewItemView;
  private View appUserProjectLayoutView;
  private View app2UserProjectLayoutView;
  private View newsUserProjectLayoutView;

  /**
   * Must run on the UI thread. Each findRequiredView throws if the id is missing from source, and
   * its message names the field or method given in the description string. A layout that lacks any
   * of these ids therefore fails here, not later through a null field.
   */
  @UiThread
  public IndexFrag_ViewBinding(final IndexFrag target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error for a missing id
    // reports both uses of that id.
    view = Utils.findRequiredView(source, R.id.index_frag_progress_layout, "field 'index_frag_progress_layout' and method 'click'");
    target.index_frag_progress_layout = view;
    indexFragProgressLayoutView = view;
    // The debouncing listener ignores a second click that follows the first too closely. Rapid
    // double taps therefore reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four layouts with click listeners call the same target.click, which has to tell them
        // apart by the view's id.
        target.click(p0);
      }
    });
    target.index_frag_progress = Utils.findRequiredViewAsType(source, R.id.index_frag_progress, "field 'index_frag_progress'", ImageView.class);
    target.index_frag_progress_text = Utils.findRequiredViewAsType(source, R.id.index_frag_progress_text, "field 'index_frag_progress_text'", ImageView.class);
    target.index_frag_content_layout = Utils.findRequiredView(source, R.id.index_frag_content_layout, "field 'index_frag_content_layout'");
    target.focusedView = Utils.findRequiredView(source, R.id.framelayout, "field 'focusedView'");
    // The grid is looked up once as a plain View for the listener and cast separately for the
    // field. castView throws, naming the field, if the view is not a GridView.
    view = Utils.findRequiredView(source, R.id.gridview, "field 'gridView' and method 'onItemClick'");
    target.gridView = Utils.castView(view, R.id.gridview, "field 'gridView'", GridView.class);
    gridViewItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes the parent, the clicked item view, the position and the row id to the fragment
        // unchanged.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. A view of another
    // class under this id throws here instead of causing a ClassCastException later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.index_scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.news_loan_layout = Utils.findRequiredView(source, R.id.news_loan_layout, "field 'news_loan_layout'");
    target.news_percent = Utils.findRequiredViewAsType(source, R.id.news_percent, "field 'news_percent'", TextView.class);
    target.news_percent2 = Utils.findRequiredViewAsType(source, R.id.news_percent2, "field 'news_percent2'", TextView.class);
    target.news_date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'news_date'", TextView.class);
    target.news_money = Utils.findRequiredViewAsType(source, R.id.news_money, "field 'news_money'", TextView.class);
    target.app_loan_layout = Utils.findRequiredView(source, R.id.app_loan_layout, "field 'app_loan_layout'");
    target.app_project = Utils.findRequiredView(source, R.id.app_project, "field 'app_project'");
    // The app and app2 blocks bind parallel sets of ids with the same types: a clickable project
    // layout, percent, date and money texts, and three status views, each with its own text and
    // progress widget.
    view = Utils.findRequiredView(source, R.id.app_user_project_layout, "field 'app_user_project_layout' and method 'click'");
    target.app_user_project_layout = view;
    appUserProjectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app_percent_layout = Utils.findRequiredView(source, R.id.app_percent_layout, "field 'app_percent_layout'");
    target.app_percent = Utils.findRequiredViewAsType(source, R.id.app_percent, "field 'app_percent'", TextView.class);
    target.app_percent2 = Utils.findRequiredViewAsType(source, R.id.app_percent2, "field 'app_percent2'", TextView.class);
    target.app_date = Utils.findRequiredViewAsType(source, R.id.app_date, "field 'app_date'", TextView.class);
    target.app_money = Utils.findRequiredViewAsType(source, R.id.app_money, "field 'app_money'", TextView.class);
    target.app_project_states_going = Utils.findRequiredView(source, R.id.app_project_states_going, "field 'app_project_states_going'");
    target.app_pro_progress_text = Utils.findRequiredViewAsType(source, R.id.app_pro_progress_text, "field 'app_pro_progress_text'", TextView.class);
    target.app_spring_progress_view = Utils.findRequiredViewAsType(source, R.id.app_spring_progress_view, "field 'app_spring_progress_view'", SpringProgressView.class);
    target.app_waitting_for_done_text = Utils.findRequiredViewAsType(source, R.id.app_waitting_for_done_text, "field 'app_waitting_for_done_text'", TextView.class);
    target.app_project_states_payback = Utils.findRequiredView(source, R.id.app_project_states_payback, "field 'app_project_states_payback'");
    target.app_pro_progress_text_payback = Utils.findRequiredViewAsType(source, R.id.app_pro_progress_text_payback, "field 'app_pro_progress_text_payback'", TextView.class);
    target.app_project_states_pre_release = Utils.findRequiredView(source, R.id.app_project_states_pre_release, "field 'app_project_states_pre_release'");
    target.app_pro_progress_text_pre_release = Utils.findRequiredViewAsType(source, R.id.app_pro_progress_text_pre_release, "field 'app_pro_progress_text_pre_release'", TextView.class);
    target.app_pro_progress_view = Utils.findRequiredViewAsType(source, R.id.app_pro_progress_view, "field 'app_pro_progress_view'", RushBuyCountDownTimerView.class);
    target.app2_loan_layout = Utils.findRequiredView(source, R.id.app2_loan_layout, "field 'app2_loan_layout'");
    target.app2_project = Utils.findRequiredView(source, R.id.app2_project, "field 'app2_project'");
    view = Utils.findRequiredView(source, R.id.app2_user_project_layout, "field 'app2_user_project_layout' and method 'click'");
    target.app2_user_project_layout = view;
    app2UserProjectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.app2_percent_layout = Utils.findRequiredView(source, R.id.app2_percent_layout, "field 'app2_percent_layout'");
    target.app2_percent = Utils.findRequiredViewAsType(source, R.id.app2_percent, "field 'app2_percent'", TextView.class);
    target.app2_percent2 = Utils.findRequiredViewAsType(source, R.id.app2_percent2, "field 'app2_percent2'", TextView.class);
    target.app2_date = Utils.findRequiredViewAsType(source, R.id.app2_date, "field 'app2_date'", TextView.class);
    target.app2_money = Utils.findRequiredViewAsType(source, R.id.app2_money, "field 'app2_money'", TextView.class);
    target.app2_project_states_going = Utils.findRequiredView(source, R.id.app2_project_states_going, "field 'app2_project_states_going'");
    target.app2_pro_progress_text = Utils.findRequiredViewAsType(source, R.id.app2_pro_progress_text, "field 'app2_pro_progress_text'", TextView.class);
    target.app2_spring_progress_view = Utils.findRequiredViewAsType(source, R.id.app2_spring_progress_view, "field 'app2_spring_progress_view'", SpringProgressView.class);
    target.app2_waitting_for_done_text = Utils.findRequiredViewAsType(source, R.id.app2_waitting_for_done_text, "field 'app2_waitting_for_done_text'", TextView.class);
    target.app2_project_states_payback = Utils.findRequiredView(source, R.id.app2_project_states_payback, "field 'app2_project_states_payback'");
    target.app2_pro_progress_text_payback = Utils.findRequiredViewAsType(source, R.id.app2_pro_progress_text_payback, "field 'app2_pro_progress_text_payback'", TextView.class);
    target.app2_project_states_pre_release = Utils.findRequiredView(source, R.id.app2_project_states_pre_release, "field 'app2_project_states_pre_release'");
    target.app2_pro_progress_text_pre_release = Utils.findRequiredViewAsType(source, R.id.app2_pro_progress_text_pre_release, "field 'app2_pro_progress_text_pre_release'", TextView.class);
    target.app2_pro_progress_view = Utils.findRequiredViewAsType(source, R.id.app2_pro_progress_view, "field 'app2_pro_progress_view'", RushBuyCountDownTimerView.class);
    // The news section binds the same three status views, but its progress and text fields have no
    // news prefix on the target.
    target.news_project_states_going = Utils.findRequiredView(source, R.id.news_project_states_going, "field 'news_project_states_going'");
    target.spring_progress_view = Utils.findRequiredViewAsType(source, R.id.spring_progress_view, "field 'spring_progress_view'", SpringProgressView.class);
    target.pro_progress_text = Utils.findRequiredViewAsType(source, R.id.pro_progress_text, "field 'pro_progress_text'", TextView.class);
    target.waitting_for_done_text = Utils.findRequiredViewAsType(source, R.id.waitting_for_done_text, "field 'waitting_for_done_text'", TextView.class);
    target.news_project_states_payback = Utils.findRequiredView(source, R.id.news_project_states_payback, "field 'news_project_states_payback'");
    target.pro_progress_text_payback = Utils.findRequiredViewAsType(source, R.id.pro_progress_text_payback, "field 'pro_progress_text_payback'", TextView.class);
    target.news_project_states_pre_release = Utils.findRequiredView(source, R.id.news_project_states_pre_release, "field 'news_project_states_pre_release'");
    target.pro_progress_view = Utils.findRequiredViewAsType(source, R.id.pro_progress_view, "field 'pro_progress_view'", RushBuyCountDownTimerView.class);
    target.mViewFlow = Utils.findRequiredViewAsType(source, R.id.viewflow, "field 'mViewFlow'", ViewFlow.class);
    target.mFlowIndicator = Utils.findRequiredViewAsType(source, R.id.viewflowindic, "field 'mFlowIndicator'", CircleFlowIndicator.class);
    // Only a listener is attached for this id. No target field receives the view, so
    // newsUserProjectLayoutView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.news_user_project_layout, "method 'click'");
    newsUserProjectLayoutView = view;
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
    // Copies target into a local so the field can be cleared before the fragment's fields are
    // reset through the local.
    IndexFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_frag_progress_layout = null;
    target.index_frag_progress = null;
    target.index_frag_progress_text = null;
    target.index_frag_content_layout = null;
    target.focusedView = null;
    target.gridView = null;
    target.scrollView = null;
    target.news_loan_layout = null;
    target.news_percent = null;
    target.news_percent2 = null;
    target.news_date = null;
    target.news_money = null;
    target.app_loan_layout = null;
    target.app_project = null;
    target.app_user_project_layout = null;
    target.app_percent_layout = null;
    target.app_percent = null;
    target.app_percent2 = null;
    target.app_date = null;
    target.app_money = null;
    target.app_project_states_going = null;
    target.app_pro_progress_text = null;
    target.app_spring_progress_view = null;
    target.app_waitting_for_done_text = null;
    target.app_project_states_payback = null;
    target.app_pro_progress_text_payback = null;
    target.app_project_states_pre_release = null;
    target.app_pro_progress_text_pre_release = null;
    target.app_pro_progress_view = null;
    target.app2_loan_layout = null;
    target.app2_project = null;
    target.app2_user_project_layout = null;
    target.app2_percent_layout = null;
    target.app2_percent = null;
    target.app2_percent2 = null;
    target.app2_date = null;
    target.app2_money = null;
    target.app2_project_states_going = null;
    target.app2_pro_progress_text = null;
    target.app2_spring_progress_view = null;
    target.app2_waitting_for_done_text = null;
    target.app2_project_states_payback = null;
    target.app2_pro_progress_text_payback = null;
    target.app2_project_states_pre_release = null;
    target.app2_pro_progress_text_pre_release = null;
    target.app2_pro_progress_view = null;
    target.news_project_states_going = null;
    target.spring_progress_view = null;
    target.pro_progress_text = null;
    target.waitting_for_done_text = null;
    target.news_project_states_payback = null;
    target.pro_progress_text_payback = null;
    target.news_project_states_pre_release = null;
    target.pro_progress_view = null;
    target.mViewFlow = null;
    target.mFlowIndicator = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment.
    // Views that outlive the binding then no longer keep the fragment reachable.
    indexFragProgressLayoutView.setOnClickListener(null);
    indexFragProgressLayoutView = null;
    ((AdapterView<?>) gridViewItemView).setOnItemClickListener(null);
    gridViewItemView = null;
    appUserProjectLayoutView.setOnClickListener(null);
    appUserProjectLayoutView = null;
    app2UserProjectLayoutView.setOnClickListener(null);
    app2UserProjectLayoutView = null;
    newsUserProjectLayoutView.setOnClickListener(null);
    newsUserProjectLayoutView = null;
  }
}
