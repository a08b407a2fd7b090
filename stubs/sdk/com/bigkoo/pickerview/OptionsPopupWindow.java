// Stand-in for the Android-PickerView library's OptionsPopupWindow: a bottom pop-up with one list of options in a NumberPicker; "确定" hands the chosen position to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class OptionsPopupWindow extends PopupWindow {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker picker;
    private ArrayList<String> items = new ArrayList<String>();
    private OnOptionsSelectListener listener;

    public OptionsPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTag("cancel");
        View gap = new View(context);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTag("submit");
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);

        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        root.addView(picker);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null && !items.isEmpty()) {
                    listener.onOptionsSelect(picker.getValue(), 0, 0);
                }
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** Shows these options, the first one chosen. */
    public void setPicker(ArrayList<String> options) {
        // Only the one-list form of setPicker exists in this stub; the library's
        // OptionsPopupWindow also takes two or three lists, optionally linked, and reports a
        // position in each.
        items = options == null ? new ArrayList<String>() : options;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        picker.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    /** Chooses an option by position; a position outside the list chooses the first. */
    public void setSelectOptions(int option1) {
        picker.setValue(option1 >= 0 && option1 < items.size() ? option1 : 0);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }
}
