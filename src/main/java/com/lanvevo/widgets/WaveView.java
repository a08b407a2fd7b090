/*
 * Draws a fill gauge as a vertical stack of three children: an empty spacer, a 16 dp strip where
 * two translucent sine waves roll, and a translucent solid block. setProgress divides the height
 * left after the strip between the spacer and the block through their layout weights, so the water
 * line rises with progress. The strip takes its phase from the uptime clock on every draw and
 * holds no animation state.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 水波进度：上部空白，下部为半透明白色水面，水面顶端是一条不断流动的波浪（getmWave）。
 * setProgress(0..100) 决定水面的高度。
 */
public class WaveView extends LinearLayout {

    private static final int WATER_COLOR = 0x33FFFFFF;

    private final Wave mWave;
    private final View mEmpty;
    private final View mSolid;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mEmpty = new View(context);
        mWave = new Wave(context);
        mSolid = new View(context);
        mSolid.setBackgroundColor(WATER_COLOR);
        // The weights start at 100 and 0, so before the first setProgress the block has no height
        // and the wave strip sits at the bottom.
        addView(mEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 100));
        addView(mWave, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (16 * getResources().getDisplayMetrics().density)));
        addView(mSolid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 0));
    }

    public void setProgress(int progress) {
        // Clamping keeps both weights non-negative. For example, progress 30 gives the spacer
        // weight 70 and the block weight 30, which splits the space below the strip 70:30; 150
        // behaves as 100.
        progress = Math.max(0, Math.min(progress, 100));
        ((LayoutParams) mEmpty.getLayoutParams()).weight = 100 - progress;
        ((LayoutParams) mSolid.getLayoutParams()).weight = progress;
        requestLayout();
    }

    public View getmWave() {
        return mWave;
    }

    /** 波浪条：两条错开的正弦波，随时间向右流动。 */
    private static class Wave extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        Wave(Context context) {
            super(context);
            mPaint.setColor(WATER_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            double phase = SystemClock.uptimeMillis() / 400.0;
            drawWave(canvas, w, h, phase);
            drawWave(canvas, w, h, phase + Math.PI / 2);
            // The next frame is scheduled only while the strip is shown, so a hidden gauge stops
            // redrawing itself.
            if (isShown()) postInvalidateDelayed(50);
        }

        private void drawWave(Canvas canvas, float w, float h, double phase) {
            mPath.reset();
            mPath.moveTo(0, h);
            for (int x = 0; x <= w; x += 4) {
                // The curve spans 1.5 periods across the width and is sampled every 4 px. y runs
                // from 0 to h, and subtracting a growing phase moves the crests to the right.
                float y = (float) (h / 2 + h / 2 * Math.sin(2 * Math.PI * x / w * 1.5 - phase));
                mPath.lineTo(x, y);
            }
            mPath.lineTo(w, h);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
