/*
 * Shows an unread badge as a rounded red pill with white text, or as a plain dot. The target
 * constructor splices a FrameLayout into the target's place in its parent. That frame holds the
 * target with the badge on top, and the badge starts hidden. setBadgePosition, setBadgeWidth and
 * setBadgeHeight all rebuild the badge's FrameLayout.LayoutParams through applyLayout. Color and
 * text-mode changes only repaint the view.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标（未读红点/数字）。用 BadgeView(context, target) 创建时，把 target 换成一个
 * FrameLayout，里面放 target 和角标，角标按 setBadgePosition 贴在 target 的一角。
 * 创建后隐藏，show/hide 控制显示。setHasText(false) 时只画圆点。
 */
public class BadgeView extends TextView {

    /**
     * Raw values accepted by setBadgePosition. Any other value falls back to the top-right gravity
     * in applyLayout.
     */
    private static final int POSITION_TOP_LEFT = 1;
    private static final int POSITION_TOP_RIGHT = 2;
    private static final int POSITION_BOTTOM_LEFT = 3;
    private static final int POSITION_BOTTOM_RIGHT = 4;
    private static final int POSITION_CENTER = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPosition = POSITION_TOP_RIGHT;
    private boolean mHasText = true;
    /**
     * Size in pixels after dp conversion. -1, or any value of 0 or less, means wrap the content.
     */
    private int mBadgeWidth = -1;
    private int mBadgeHeight = -1;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, View target) {
        super(context);
        init();
        // With a null target or a target that has no parent, nothing is wrapped. The badge is then
        // never attached, and applyLayout does nothing.
        ViewGroup parent = target == null ? null : (ViewGroup) target.getParent();
        if (parent != null) {
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            FrameLayout container = new FrameLayout(context);
            // The container takes the target's old index and layout params, so siblings and the
            // parent's layout do not move.
            parent.addView(container, index, lp);
            container.addView(target);
            setVisibility(View.GONE);
            // The badge is added after the target, so the FrameLayout draws it on top.
            container.addView(this);
            applyLayout();
        }
    }

    private void init() {
        mPaint.setColor(Color.RED);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(11);
        int p = dp(4);
        setPadding(p, 0, p, 0);
    }

    private int dp(int value) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. At density 2.625,
        // dp(4) is 10.5 + 0.5, which gives 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBadgePosition(int position) {
        mPosition = position;
        applyLayout();
    }

    public void setHasText(boolean hasText) {
        mHasText = hasText;
        invalidate();
    }

    /** 角标宽度，dp。 */
    public void setBadgeWidth(int width) {
        mBadgeWidth = dp(width);
        applyLayout();
    }

    /** 角标高度，dp。 */
    public void setBadgeHeight(int height) {
        mBadgeHeight = dp(height);
        applyLayout();
    }

    public void setBadgeBackgroundColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void applyLayout() {
        // Position and size only take effect once the badge sits inside a FrameLayout, such as the
        // container built by the target constructor.
        if (!(getParent() instanceof FrameLayout)) return;
        int gravity;
        switch (mPosition) {
            case POSITION_TOP_LEFT:
                gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                gravity = Gravity.CENTER;
                break;
            default:
                gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // Gravity pins the badge to a corner of the frame. The frame is the size of the target, so
        // the badge overlaps that corner.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                mBadgeWidth > 0 ? mBadgeWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                mBadgeHeight > 0 ? mBadgeHeight : ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        setLayoutParams(lp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the shorter side makes a pill for wide text and a circle when
        // width equals height.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, mPaint);
        // With text off, the background is still drawn at the text-measured size. Only the digits
        // are skipped, which leaves a dot.
        if (mHasText) super.onDraw(canvas);
    }
}
