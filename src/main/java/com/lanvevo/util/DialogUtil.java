/*
 * The three public factories share one private builder and differ only in how the user may dismiss
 * the dialog: with the back key and an outside touch, with the back key only, or with neither.
 */
package com.lanvevo.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Builds the app's dialogs around a content view the caller has inflated. The dialogs are
 * returned unshown; the view keeps its own size and background.
 */
public class DialogUtil {

    /**
     * 普通提示/确认对话框：返回键或点击外部可关闭
     */
    public static Dialog getDialog(Context context, View view) {
        Dialog dialog = create(context, view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 请求进行中的加载对话框：返回键可关闭，点击外部不关闭
     */
    public static Dialog getLoginDialog(Context context, View view) {
        Dialog dialog = create(context, view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 处理中/成功/失败结果对话框：只能由代码关闭
     */
    public static Dialog getResultDialog(Context context, View view) {
        Dialog dialog = create(context, view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Holds the setup common to all three factories; each factory sets the cancel flags itself
     * afterwards.
     */
    private static Dialog create(Context context, View view) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, or Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the
            // content view's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
