/*
 * Binds AllProjectIFrag's pager and tab strip fields to views in an inflated layout and clears
 * them again. The constructor looks up each id in source, and unbind nulls both fields and forgets
 * the target.
 */
package com.lanvevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;
import com.lanvevo.widgets.CategoryTabStrip;

public class AllProjectIFrag_ViewBinding implements Unbinder {
  private AllProjectIFrag target;

  @UiThread
  public AllProjectIFrag_ViewBinding(AllProjectIFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name goes into that message.
    target.projects_container = Utils.findRequiredViewAsType(source, R.id.projects_container, "field 'projects_container'", ViewPager.class);
    target.strip = Utils.findRequiredViewAsType(source, R.id.category_strip, "field 'strip'", CategoryTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProjectIFrag target = this.target;
    // Unbinding works only once; a second call throws IllegalStateException because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projects_container = null;
    target.strip = null;
  }
}
