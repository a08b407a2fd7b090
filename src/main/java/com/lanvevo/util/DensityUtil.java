/*
 * Converts density-independent pixels to physical pixels, using the display density from the given
 * context's resources.
 */
package com.lanvevo.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {

    /**
     * dp转px，四舍五入。例如密度2.0时10dp为20px。
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
