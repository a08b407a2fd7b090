/*
 * showToast builds a new LinearLayout for each message, sized from the screen density, and
 * installs it as the view of a standard toast. Before that it cancels the toast kept from the
 * previous call. The layout type decides whether an info icon is added and how many text lines are
 * allowed. addRemindTips is one fixed use of it.
 */
package com.lanvevo.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toasts: a dark rounded box with one or two lines of text, optionally with an icon
 * above the text. A new toast replaces the one still showing.
 */
public class ToastUtil {

    public enum LayoutType {
        SINGLE_LINE_TEXT_WITH_NO_PIC,
        DOUBLE_LINE_TEXT_WITH_NO_PIC,
        DOUBLE_LINE_TEXT_WITH_PIC
    }

    public enum Duration {
        SHORT,
        LONG
    }

    /**
     * Holds the last toast shown, kept only so that the next call can cancel it.
     */
    private static Toast toast;

    public static void showToast(Context context, String message, LayoutType layoutType, Duration duration) {
        if (toast != null) {
            toast.cancel();
        }
        int length = duration == Duration.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // makeText supplies a Toast with the chosen duration; its default view is replaced below.
        toast = Toast.makeText(context, message, length);

        float density = context.getResources().getDisplayMetrics().density;
        // This is 12 dp converted to pixels by hand; the horizontal padding is twice this value.
        int padding = (int) (12 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(6 * density);
        layout.setBackground(background);

        if (layoutType == LayoutType.DOUBLE_LINE_TEXT_WITH_PIC) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(android.R.drawable.ic_dialog_info);
            layout.addView(icon);
        }
        // An empty message adds no text view, which leaves only the box and, for the pic layout,
        // the icon.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            // The single-line type allows one line and the other two types allow two; longer text
            // is cut with an ellipsis.
            text.setMaxLines(layoutType == LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC ? 1 : 2);
            text.setEllipsize(TextUtils.TruncateAt.END);
            layout.addView(text);
        }
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 添加项目发布提醒成功的提示
     */
    public static void addRemindTips(Context context) {
        // The newline splits the tip across the two lines this layout allows.
        showToast(context, "添加提醒成功\n项目发布前将通知您", LayoutType.DOUBLE_LINE_TEXT_WITH_PIC, Duration.LONG);
    }
}
