/*
 * Creates the bindings for one NewLoanMoreDetailAdapter.ViewHolder and later clears them. The
 * constructor looks up each child view of an inflated row by resource id and writes it into the
 * holder field of the same name. There are 46 such fields: one type label, 15 key TextViews, 15
 * value TextViews and 15 plain layout Views. unbind() sets every one of those fields back to null
 * and drops the holder reference. ButterKnife.bind finds this class by appending "_ViewBinding" to
 * the holder's binary class name, so the class name must keep exactly this form.
 */
package com.lanvevo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvevo.R;

public class NewLoanMoreDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being served; it is non-null from construction until the first unbind(), and null
     * afterwards, which is how unbind() detects a repeated call.
     */
    private NewLoanMoreDetailAdapter.ViewHolder target;

    /**
     * Runs once for each ViewHolder, from ButterKnife.bind inside the holder's constructor. Every
     * lookup is "required": if the source view tree has no view with a given id, construction
     * throws IllegalStateException. So each id below must exist in the row layout the adapter
     * inflates.
     */
    @UiThread
    public NewLoanMoreDetailAdapter$ViewHolder_ViewBinding(NewLoanMoreDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source's subtree for the id and casts the result to
        // TextView. The quoted field text is used only to name the field in the exception message
        // if the view is missing or has the wrong type.
        target.loan_details_type = Utils.findRequiredViewAsType(source, R.id.loan_details_type, "field 'loan_details_type'", TextView.class);
        // Keys and values are bound in interleaved pairs (key_n, then value_n) for n from 1 to 15;
        // the adapter relies on matching suffix numbers to place the nth key/value pair in the
        // same row slot.
        target.loan_details_key_1 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_1, "field 'loan_details_key_1'", TextView.class);
        target.loan_details_value_1 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_1, "field 'loan_details_value_1'", TextView.class);
        target.loan_details_key_2 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_2, "field 'loan_details_key_2'", TextView.class);
        target.loan_details_value_2 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_2, "field 'loan_details_value_2'", TextView.class);
        target.loan_details_key_3 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_3, "field 'loan_details_key_3'", TextView.class);
        target.loan_details_value_3 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_3, "field 'loan_details_value_3'", TextView.class);
        target.loan_details_key_4 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_4, "field 'loan_details_key_4'", TextView.class);
        target.loan_details_value_4 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_4, "field 'loan_details_value_4'", TextView.class);
        target.loan_details_key_5 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_5, "field 'loan_details_key_5'", TextView.class);
        target.loan_details_value_5 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_5, "field 'loan_details_value_5'", TextView.class);
        target.loan_details_key_6 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_6, "field 'loan_details_key_6'", TextView.class);
        target.loan_details_value_6 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_6, "field 'loan_details_value_6'", TextView.class);
        target.loan_details_key_7 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_7, "field 'loan_details_key_7'", TextView.class);
        target.loan_details_value_7 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_7, "field 'loan_details_value_7'", TextView.class);
        target.loan_details_key_8 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_8, "field 'loan_details_key_8'", TextView.class);
        target.loan_details_value_8 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_8, "field 'loan_details_value_8'", TextView.class);
        target.loan_details_key_9 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_9, "field 'loan_details_key_9'", TextView.class);
        target.loan_details_value_9 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_9, "field 'loan_details_value_9'", TextView.class);
        target.loan_details_key_10 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_10, "field 'loan_details_key_10'", TextView.class);
        target.loan_details_value_10 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_10, "field 'loan_details_value_10'", TextView.class);
        target.loan_details_key_11 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_11, "field 'loan_details_key_11'", TextView.class);
        target.loan_details_value_11 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_11, "field 'loan_details_value_11'", TextView.class);
        target.loan_details_key_12 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_12, "field 'loan_details_key_12'", TextView.class);
        target.loan_details_value_12 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_12, "field 'loan_details_value_12'", TextView.class);
        target.loan_details_key_13 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_13, "field 'loan_details_key_13'", TextView.class);
        target.loan_details_value_13 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_13, "field 'loan_details_value_13'", TextView.class);
        target.loan_details_key_14 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_14, "field 'loan_details_key_14'", TextView.class);
        target.loan_details_value_14 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_14, "field 'loan_details_value_14'", TextView.class);
        target.loan_details_key_15 = Utils.findRequiredViewAsType(source, R.id.loan_details_key_15, "field 'loan_details_key_15'", TextView.class);
        target.loan_details_value_15 = Utils.findRequiredViewAsType(source, R.id.loan_details_value_15, "field 'loan_details_value_15'", TextView.class);
        // The fifteen row containers are declared as plain View, so findRequiredView is used with
        // no cast; these are the views the adapter hides or shows to set how many pairs are
        // visible.
        target.loan_details_layout_1 = Utils.findRequiredView(source, R.id.loan_details_layout_1, "field 'loan_details_layout_1'");
        target.loan_details_layout_2 = Utils.findRequiredView(source, R.id.loan_details_layout_2, "field 'loan_details_layout_2'");
        target.loan_details_layout_3 = Utils.findRequiredView(source, R.id.loan_details_layout_3, "field 'loan_details_layout_3'");
        target.loan_details_layout_4 = Utils.findRequiredView(source, R.id.loan_details_layout_4, "field 'loan_details_layout_4'");
        target.loan_details_layout_5 = Utils.findRequiredView(source, R.id.loan_details_layout_5, "field 'loan_details_layout_5'");
        target.loan_details_layout_6 = Utils.findRequiredView(source, R.id.loan_details_layout_6, "field 'loan_details_layout_6'");
        target.loan_details_layout_7 = Utils.findRequiredView(source, R.id.loan_details_layout_7, "field 'loan_details_layout_7'");
        target.loan_details_layout_8 = Utils.findRequiredView(source, R.id.loan_details_layout_8, "field 'loan_details_layout_8'");
        target.loan_details_layout_9 = Utils.findRequiredView(source, R.id.loan_details_layout_9, "field 'loan_details_layout_9'");
        target.loan_details_layout_10 = Utils.findRequiredView(source, R.id.loan_details_layout_10, "field 'loan_details_layout_10'");
        target.loan_details_layout_11 = Utils.findRequiredView(source, R.id.loan_details_layout_11, "field 'loan_details_layout_11'");
        target.loan_details_layout_12 = Utils.findRequiredView(source, R.id.loan_details_layout_12, "field 'loan_details_layout_12'");
        target.loan_details_layout_13 = Utils.findRequiredView(source, R.id.loan_details_layout_13, "field 'loan_details_layout_13'");
        target.loan_details_layout_14 = Utils.findRequiredView(source, R.id.loan_details_layout_14, "field 'loan_details_layout_14'");
        target.loan_details_layout_15 = Utils.findRequiredView(source, R.id.loan_details_layout_15, "field 'loan_details_layout_15'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local before it is cleared, so the local can still be used to
        // null the holder's fields after this.target is set to null.
        NewLoanMoreDetailAdapter.ViewHolder target = this.target;
        // A second unbind() finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as used up, even if something below were
        // to fail partway.
        this.target = null;

        // Nulling every bound field releases the holder's references to the row's views. The list
        // mirrors the constructor exactly; a field added there but left out here would keep its
        // view reachable.
        target.loan_details_type = null;
        target.loan_details_key_1 = null;
        target.loan_details_value_1 = null;
        target.loan_details_key_2 = null;
        target.loan_details_value_2 = null;
        target.loan_details_key_3 = null;
        target.loan_details_value_3 = null;
        target.loan_details_key_4 = null;
        target.loan_details_value_4 = null;
        target.loan_details_key_5 = null;
        target.loan_details_value_5 = null;
        target.loan_details_key_6 = null;
        target.loan_details_value_6 = null;
        target.loan_details_key_7 = null;
        target.loan_details_value_7 = null;
        target.loan_details_key_8 = null;
        target.loan_details_value_8 = null;
        target.loan_details_key_9 = null;
        target.loan_details_value_9 = null;
        target.loan_details_key_10 = null;
        target.loan_details_value_10 = null;
        target.loan_details_key_11 = null;
        target.loan_details_value_11 = null;
        target.loan_details_key_12 = null;
        target.loan_details_value_12 = null;
        target.loan_details_key_13 = null;
        target.loan_details_value_13 = null;
        target.loan_details_key_14 = null;
        target.loan_details_value_14 = null;
        target.loan_details_key_15 = null;
        target.loan_details_value_15 = null;
        // The layout containers are cleared last, in the same 1 to 15 order in which they were
        // bound.
        target.loan_details_layout_1 = null;
        target.loan_details_layout_2 = null;
        target.loan_details_layout_3 = null;
        target.loan_details_layout_4 = null;
        target.loan_details_layout_5 = null;
        target.loan_details_layout_6 = null;
        target.loan_details_layout_7 = null;
        target.loan_details_layout_8 = null;
        target.loan_details_layout_9 = null;
        target.loan_details_layout_10 = null;
        target.loan_details_layout_11 = null;
        target.loan_details_layout_12 = null;
        target.loan_details_layout_13 = null;
        target.loan_details_layout_14 = null;
        target.loan_details_layout_15 = null;
    }
}
