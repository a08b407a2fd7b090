/*
 * Draws a thin rounded bar with a grey track and a red fill proportional to a value out of 100.
 * The height defaults to 4 dp, while the width comes from the parent's measure spec.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向圆角进度条，setCurrentCount 设定已完成的百分比（0..100）。
 */
public class SpringProgressView extends View {

    private static final float MAX_COUNT = 100f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mCurrentCount;

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentCount(float currentCount) {
        // Clamps the value to 0..100, so out-of-range input shows an empty or full bar.
        mCurrentCount = Math.max(0f, Math.min(currentCount, MAX_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height gives fully rounded ends.
        float r = h / 2f;
        mPaint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        if (mCurrentCount > 0) {
            mPaint.setColor(Color.rgb(0xFF, 0x4E, 0x4A));
            // The fill is at least as wide as the bar is tall, so small values still show a full
            // round cap. At width 300 and height 12, a value of 1 would be 3 pixels but is drawn
            // as 12, and 50 is 150.
            mRect.set(0, 0, Math.max(h, w * mCurrentCount / MAX_COUNT), h);
            canvas.drawRoundRect(mRect, r, r, mPaint);
        }
    }
}
