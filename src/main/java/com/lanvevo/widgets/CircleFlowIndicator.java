/*
 * Draws one small circle per real item of a ViewFlow, with the current one filled white and the
 * rest as translucent rings. ViewFlow calls setViewFlow, then calls onSwitched on every page
 * change. The dot count is always read back from ViewFlow.getRealCount, so it follows any
 * side-buffer setting.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlow 的圆点指示器：每张图一个圆点，当前那张为实心。
 */
public class CircleFlowIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewFlow mViewFlow;
    private int mCurrent;
    /**
     * Last count seen by onSwitched. A relayout is requested only when this changes, because the
     * measured width depends on it.
     */
    private int mCount;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3.5f * getResources().getDisplayMetrics().density;
    }

    void setViewFlow(ViewFlow viewFlow) {
        mViewFlow = viewFlow;
    }

    void onSwitched(int position) {
        int count = count();
        // Folds a position from a looping adapter into the dot range. With 4 dots, position 10
        // selects dot 2.
        mCurrent = count > 0 ? position % count : 0;
        if (count != mCount) {
            mCount = count;
            requestLayout();
        }
        invalidate();
    }

    private int count() {
        return mViewFlow == null ? 0 : mViewFlow.getRealCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes four radii: its own diameter plus a gap of two radii. At a 3.5-pixel
        // radius, 5 dots need 70 pixels plus padding.
        int w = (int) (getPaddingLeft() + getPaddingRight() + count() * mRadius * 4);
        int h = (int) (getPaddingTop() + getPaddingBottom() + mRadius * 2 + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float spacing = mRadius * 4;
        // Centers the row of dots in the space inside the padding. The loop then places dot i at
        // the middle of its 4-radius slot.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * spacing) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setStrokeWidth(mRadius / 3f);
        for (int i = 0; i < count; i++) {
            mPaint.setStyle(i == mCurrent ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(i == mCurrent ? Color.WHITE : 0xAAFFFFFF);
            canvas.drawCircle(left + spacing * (i + 0.5f), cy, mRadius, mPaint);
        }
    }
}
