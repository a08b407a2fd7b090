/*
 * Counts down hours, minutes and seconds once per second on the main thread, and shows them as
 * zero-padded H:MM:SS. setTime sets the remaining seconds, start begins ticking and stop halts it.
 * Ticks pause while the view is off-window, and the time spent away is subtracted on return. When
 * the count reaches zero, ticking stops and onTimeOut is called once.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 抢购倒计时，显示 时:分:秒（如 "02:14:59"，三位小时为 "123:04:05"）。
 * setTime 设定剩余时间，start 开始每秒走一次，走到 0 时停止并回调 ICoallBack.onTimeOut。
 */
public class RushBuyCountDownTimerView extends TextView {

    public interface ICoallBack {
        void onTimeOut();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mSecondsLeft;
    private int mHourDigits = 2;
    private ICoallBack mCallBack;
    private boolean mRunning;
    /**
     * Clock reading taken when the view left the window. 0 means there is no pending absence to
     * subtract.
     */
    private long mDetachedAt;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing, so the first visible change comes one second after start.
            // A count already at 0 stays 0 and times out on the first tick.
            if (mSecondsLeft > 0) mSecondsLeft--;
            show();
            if (mSecondsLeft <= 0) {
                mRunning = false;
                if (mCallBack != null) mCallBack.onTimeOut();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public RushBuyCountDownTimerView(Context context) {
        this(context, null);
    }

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    /** 设定剩余的时、分、秒。 */
    public void setTime(int hour, int minute, int second) {
        // Long arithmetic keeps large hour values from overflowing int.
        mSecondsLeft = hour * 3600L + minute * 60L + second;
        show();
    }

    /** 开始倒计时；hour 为设定的小时数，超过两位时小时按三位显示。 */
    public void start(int hour) {
        // Selects the hour width for the format. The width is only a minimum, so a larger hour
        // value still prints all its digits.
        mHourDigits = hour > 99 ? 3 : 2;
        mRunning = true;
        mDetachedAt = 0;
        // Removing any pending tick first keeps repeated start calls from running two ticks per
        // second.
        mHandler.removeCallbacks(mTick);
        show();
        mHandler.postDelayed(mTick, 1000);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            // 离开窗口期间过去的时间也要扣掉
            if (mDetachedAt != 0) {
                // Only whole seconds are subtracted, never going below 0. An absence of 12.7
                // seconds removes 12.
                mSecondsLeft = Math.max(0, mSecondsLeft - (SystemClock.elapsedRealtime() - mDetachedAt) / 1000);
                mDetachedAt = 0;
                show();
            }
            mHandler.removeCallbacks(mTick);
            // Restarts ticking whenever the view returns while running. If the time ran out while
            // away, the next tick fires onTimeOut.
            mHandler.postDelayed(mTick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        // Ticks stop while detached, and the timestamp lets onAttachedToWindow catch up
        // afterwards.
        mDetachedAt = SystemClock.elapsedRealtime();
        super.onDetachedFromWindow();
    }

    /** 倒计时结束时的回调。 */
    public void setOnTimeOutClick(ICoallBack callBack) {
        mCallBack = callBack;
    }

    private void show() {
        // 8099 seconds gives 2 hours, 14 minutes and 59 seconds, shown as "02:14:59".
        long h = mSecondsLeft / 3600;
        long m = mSecondsLeft / 60 % 60;
        long s = mSecondsLeft % 60;
        setText(String.format(Locale.US, "%0" + mHourDigits + "d:%02d:%02d", h, m, s));
    }
}
