// Stand-in for the PhotoView library's PhotoView: an ImageView that, once enabled, zooms by pinch or double tap and pans while zoomed.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean enabled;
    private float scale = 1f;
    // The user's zoom and pan, applied after the matrix of the scale type the view had.
    private final Matrix zoom = new Matrix();
    private final Matrix base = new Matrix();
    private ScaleType baseType;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoom and pan change at once in this stub; the library animates them and also
                // lets the picture fling.
                zoomBy(scale > 1f ? 1f / scale : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) {
                    return false;
                }
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    /** Turns zooming on. */
    public void enable() {
        enabled = true;
    }

    private void zoomBy(float factor, float x, float y) {
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoom.postScale(next / scale, next / scale, x, y);
        scale = next;
        apply();
    }

    private void apply() {
        if (scale <= 1.001f) {
            resetZoom();
            return;
        }
        if (baseType == null) {
            baseType = getScaleType();
            base.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        Matrix m = new Matrix(base);
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    private void resetZoom() {
        scale = 1f;
        zoom.reset();
        if (baseType != null) {
            ScaleType type = baseType;
            baseType = null;
            super.setScaleType(type);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A new picture starts unzoomed; zoom is still null while the super constructor runs.
        if (zoom != null) {
            resetZoom();
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // keep a pager from taking the gesture while the picture is zoomed
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }
}
