/*
 * Measuring with an AT_MOST height lets GridView size itself to its full content, while the width
 * still follows the parent's spec.
 */
package com.lanvevo.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures itself tall enough for all its rows, so it can sit inside a ScrollView.
 */
public class CustomGridVIew extends GridView {

    public CustomGridVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The value is shifted right by two because MeasureSpec packs the mode into the top two
        // bits of the int.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
