/*
 * Connects each field of a ProjectsByTypeAdapter.ViewHolder to a child view of one inflated
 * list-row layout, and later detaches them. The constructor looks up every view by its resource id
 * under the given source view and assigns it to the holder, so the holder is usable as soon as
 * construction returns. unbind reverses this by nulling the same nineteen fields and dropping its
 * own reference to the holder. It can run only once per binding.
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
import com.lanvevo.widgets.RushBuyCountDownTimerView;
import com.lanvevo.widgets.SpringProgressView;

public class ProjectsByTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private ProjectsByTypeAdapter.ViewHolder target;

    @UiThread
    public ProjectsByTypeAdapter$ViewHolder_ViewBinding(ProjectsByTypeAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup needs the id to exist under source with the stated class. The quoted field
        // name is used only in the error raised when it doesn't, so a layout change that removes
        // or retypes a view fails here, when the row is first bound.
        target.name = Utils.findRequiredViewAsType(source, R.id.project_by_type_name, "field 'name'", TextView.class);

        target.project_income = Utils.findRequiredViewAsType(source, R.id.project_by_type_income, "field 'project_income'", TextView.class);


        target.days_num = Utils.findRequiredViewAsType(source, R.id.project_by_type_days_num, "field 'days_num'", TextView.class);


        target.total_money = Utils.findRequiredViewAsType(source, R.id.project_by_type_total_money, "field 'total_money'", TextView.class);


        target.feature1 = Utils.findRequiredViewAsType(source, R.id.project_by_type_feature1, "field 'feature1'", TextView.class);


        target.feature2 = Utils.findRequiredViewAsType(source, R.id.project_by_type_feature2, "field 'feature2'", TextView.class);


        target.pro_progress = Utils.findRequiredViewAsType(source, R.id.pro_by_type_progress, "field 'pro_progress'", SpringProgressView.class);


        target.pro_progress_txt = Utils.findRequiredViewAsType(source, R.id.pro_by_type_progress_txt, "field 'pro_progress_txt'", TextView.class);


        target.pro_count_down = Utils.findRequiredViewAsType(source, R.id.pro_by_type_count_down, "field 'pro_count_down'", RushBuyCountDownTimerView.class);


        target.pro_status = Utils.findRequiredViewAsType(source, R.id.pro_by_type_status, "field 'pro_status'", TextView.class);


        target.pro_by_type_status_pic = Utils.findRequiredViewAsType(source, R.id.pro_by_type_status_pic, "field 'pro_by_type_status_pic'", ImageView.class);


        target.project_by_type_income_symbol = Utils.findRequiredViewAsType(source, R.id.project_by_type_income_symbol, "field 'project_by_type_income_symbol'", TextView.class);


        target.add_loan_remind = Utils.findRequiredViewAsType(source, R.id.add_loan_remind, "field 'add_loan_remind'", TextView.class);


        // These three status containers are bound as plain View with no type check; the adapter
        // only toggles their visibility, so no narrower type is needed.
        target.project_status_1 = Utils.findRequiredView(source, R.id.project_by_type_status_1, "field 'project_status_1'");

        target.project_status_2_5 = Utils.findRequiredView(source, R.id.project_by_type_status_2_5, "field 'project_status_2_5'");

        target.project_status_3_4 = Utils.findRequiredView(source, R.id.project_by_type_status_3_4, "field 'project_status_3_4'");


        target.app_privilege = Utils.findRequiredViewAsType(source, R.id.app_privilege, "field 'app_privilege'", ImageView.class);


        target.organization_appoint = Utils.findRequiredViewAsType(source, R.id.organization_appoint, "field 'organization_appoint'", TextView.class);


        target.projectType = Utils.findRequiredViewAsType(source, R.id.project_type, "field 'projectType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectsByTypeAdapter.ViewHolder target = this.target;
        // A second call to unbind reaches this check, because the first call cleared the
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views lets the holder outlive its row without keeping the row's views
        // reachable through it.
        target.name = null;
        target.project_income = null;
        target.days_num = null;
        target.total_money = null;
        target.feature1 = null;
        target.feature2 = null;
        target.pro_progress = null;
        target.pro_progress_txt = null;
        target.pro_count_down = null;
        target.pro_status = null;
        target.pro_by_type_status_pic = null;
        target.project_by_type_income_symbol = null;
        target.add_loan_remind = null;
        target.project_status_1 = null;
        target.project_status_2_5 = null;
        target.project_status_3_4 = null;
        target.app_privilege = null;
        target.organization_appoint = null;
        target.projectType = null;
    }
}
