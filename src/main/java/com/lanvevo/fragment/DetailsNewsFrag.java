/*
 * Shows a pull-to-refresh scroll view inside a fragment. onCreateView inflates the layout, binds
 * the view, runs component injection and then configures the scroll view. The @Inject constructor
 * lets DetailsNewsFrag_Factory create instances.
 */
package com.lanvevo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanvevo.R;
import com.lanvevo.app.App;

import javax.inject.Inject;

public class DetailsNewsFrag extends Fragment {

  @Inject
  public DetailsNewsFrag() {
  }

  @BindView(R.id.news_frag_scrollview_layout)
  PullToRefreshScrollView scrollView;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.project_news_detail_frag, container, false);
    ButterKnife.bind(this, root);
    App.cmpt(getActivity()).inject(this);
    // Fill-viewport makes content shorter than the scroll view stretch to its full height.
    scrollView.getRefreshableView().setFillViewport(true);
    // Mode.BOTH allows pulling from both the top and the bottom; no refresh listener is attached
    // here.
    scrollView.setMode(PullToRefreshBase.Mode.BOTH);
    return root;
  }
}
