/*
 * Draws a light grey ring with a red arc on top, covering progress out of 100. The arc starts at
 * the top and sweeps clockwise. setProgress clamps the value and requests a redraw, and onDraw
 * recomputes the geometry from the current size and padding every time.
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
 * 圆环进度：灰色底环上从 12 点方向顺时针画出 progress%（0..100）的红色弧。
 */
public class CircleProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamps the input to 0..100. So -5 shows nothing and 150 shows a full ring.
        mProgress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 6 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Subtracting the stroke keeps the whole stroke, which is centered on the radius, inside
        // the view. At size 100 and stroke 12, r is 44.
        float r = (size - stroke) / 2f;
        // Views too small to fit the stroke draw nothing at all.
        if (r <= 0) return;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        if (mProgress > 0) {
            mPaint.setColor(Color.rgb(0xFF, 0x4E, 0x4A));
            // -90 degrees is the 12 o'clock position. Progress 25 sweeps 90 degrees, which ends at
            // 3 o'clock.
            canvas.drawArc(mOval, -90, 360f * mProgress / 100f, false, mPaint);
        }
    }
}
