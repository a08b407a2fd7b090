/*
 * Shows one adapter item at a time as its only child, and moves to the next or previous item on a
 * timer or a horizontal swipe, wrapping at both ends. All switching goes through show. It reuses
 * the current child as the adapter's convert view, then notifies the indicator and the switch
 * listener. Adapter changes redraw the current position. The auto-flow runnable reposts itself
 * while running. Detaching removes pending posts, and attaching restarts them if auto-flow is
 * still on.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 轮播图：一次显示 Adapter 的一项，定时（setTimeSpan）或左右滑动切到下一项/上一项，
 * 到头后回到另一头。可配一个 CircleFlowIndicator 显示当前是第几张。
 */
public class ViewFlow extends FrameLayout {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private Adapter mAdapter;
    private int mCurrent;
    /**
     * When greater than 0, it replaces the adapter count as the number of items the indicator
     * shows.
     */
    private int mSideBuffer;
    private long mTimeSpan = 3000;
    /**
     * Remembers that auto-flow was requested, so the timer can resume after reattaching or restart
     * after a swipe.
     */
    private boolean mAutoFlow;
    private boolean mCanScroll = true;
    private boolean mDragging;
    private float mDownX;
    private CircleFlowIndicator mIndicator;
    private ViewSwitchListener mViewSwitchListener;

    private final Runnable mAutoFlowRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            // Reposts itself, so the switches continue every mTimeSpan until the callback is
            // removed.
            mHandler.postDelayed(this, mTimeSpan);
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            show(mCurrent);
        }

        @Override
        public void onInvalidated() {
            show(mCurrent);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mDataSetObserver);
        mAdapter = adapter;
        removeAllViews();
        if (adapter != null) adapter.registerDataSetObserver(mDataSetObserver);
        // Starts a new adapter at its first item. The views were removed above, so the old child
        // is not offered as a convert view.
        show(0);
    }

    /** 图片的实际张数（循环 Adapter 的 getCount 很大时，靠它折算当前是第几张）。 */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
        // Refreshes the indicator now, because its dot count reads this value.
        if (mIndicator != null) mIndicator.onSwitched(mCurrent);
    }

    public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
        mIndicator = flowIndicator;
        if (flowIndicator != null) {
            flowIndicator.setViewFlow(this);
            flowIndicator.onSwitched(mCurrent);
        }
    }

    /** 自动切换的间隔，毫秒。 */
    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void setSelection(int position) {
        show(position);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mViewSwitchListener = listener;
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        // Clearing any pending post first keeps two auto-flow loops from running at once. The
        // first switch comes a full interval later.
        mHandler.removeCallbacks(mAutoFlowRunnable);
        mHandler.postDelayed(mAutoFlowRunnable, mTimeSpan);
    }

    public void stopAutoFlowTimer() {
        mAutoFlow = false;
        mHandler.removeCallbacks(mAutoFlowRunnable);
    }

    int getRealCount() {
        // An adapter reporting a huge count for looping gets an indicator with only the real
        // number of items. The indicator folds the position with a modulo.
        if (mSideBuffer > 0) return mSideBuffer;
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private void showNext() {
        // Wraps around at both ends. With 5 items, next from 4 goes to 0, and previous from 0 goes
        // to 4.
        show(mCurrent + 1 >= count() ? 0 : mCurrent + 1);
    }

    private void showPrevious() {
        show(mCurrent - 1 < 0 ? count() - 1 : mCurrent - 1);
    }

    private void show(int position) {
        int count = count();
        // An empty or missing adapter leaves the view blank and resets to position 0.
        if (count <= 0) {
            removeAllViews();
            mCurrent = 0;
            return;
        }
        // Out-of-range positions, which can remain after the data shrinks, fall back to 0.
        if (position < 0 || position >= count) position = 0;
        mCurrent = position;
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        View view = mAdapter.getView(position, old, this);
        // A reused convert view stays attached. Only a new view replaces the child.
        if (view != old) {
            removeAllViews();
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mIndicator != null) mIndicator.onSwitched(position);
        if (mViewSwitchListener != null) mViewSwitchListener.onSwitched(view, position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanScroll) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel beyond the touch slop starts a drag. Taps and smaller
                // moves still reach the children.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Once dragging, the parent is asked not to take the gesture, so an enclosing
                    // scroller cannot steal the swipe.
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off or no items, the touch is left to the default handling.
        if (!mCanScroll || count() == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                // A leftward swipe past the slop shows the next item, and a rightward swipe shows
                // the previous one. Smaller moves change nothing.
                if (dx < -mTouchSlop) {
                    showNext();
                } else if (dx > mTouchSlop) {
                    showPrevious();
                }
                mDragging = false;
                // 手动翻页后重新计时
                if (mAutoFlow) startAutoFlowTimer();
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Consumes every event, so the finger-up that decides the swipe is always delivered here.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoFlow) startAutoFlowTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAutoFlowRunnable);
        super.onDetachedFromWindow();
    }
}
