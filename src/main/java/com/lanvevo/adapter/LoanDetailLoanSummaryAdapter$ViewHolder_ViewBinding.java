/*
 * Attaches the image, name and content views of a project-brief row to its holder, and detaches
 * them later. The constructor looks up each view in the row by id and type. unbind drops the
 * target, then nulls the three fields so the row views can be released.
 */
package com.lanvevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class LoanDetailLoanSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LoanDetailLoanSummaryAdapter.ViewHolder target;

    @UiThread
    public LoanDetailLoanSummaryAdapter$ViewHolder_ViewBinding(LoanDetailLoanSummaryAdapter.ViewHolder target, View source) {
        this.target = target;

        // The picture is looked up as an ImageView and the other two as TextViews. If the layout
        // omits any of these ids or gives one a different type, the lookup throws with the field
        // name.
        target.project_brief_introduction_pic = Utils.findRequiredViewAsType(source, R.id.project_brief_introduction_pic, "field 'project_brief_introduction_pic'", ImageView.class);
        target.project_brief_introduction_name = Utils.findRequiredViewAsType(source, R.id.project_brief_introduction_name, "field 'project_brief_introduction_name'", TextView.class);
        target.project_brief_introduction_content = Utils.findRequiredViewAsType(source, R.id.project_brief_introduction_content, "field 'project_brief_introduction_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanDetailLoanSummaryAdapter.ViewHolder target = this.target;
        // A binding can be cleared only once; the second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.project_brief_introduction_pic = null;
        target.project_brief_introduction_name = null;
        target.project_brief_introduction_content = null;
    }
}
