/*
 * Wraps a caller's view in a full-width PopupWindow that takes focus and closes on the back key or
 * an outside touch.
 */
package com.lanvevo.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds the bottom popups (share panel, message edit bar, trade filter). The caller shows it.
 */
public class PopupWindowUtil {

    /**
     * 全宽、高度随内容、可获得焦点（返回键关闭）的PopupWindow，背景透明，未显示
     */
    public static PopupWindow showCamerPopupWindow(View view) {
        // The last argument makes the window focusable, so an EditText inside it can take keyboard
        // input.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for the back key and outside touches to reach the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside touch enabled, a tap outside the content dismisses the popup.
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
