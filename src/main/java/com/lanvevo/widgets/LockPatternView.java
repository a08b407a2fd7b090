/*
 * Draws a 3x3 unlock grid and turns a finger drag into an ordered list of unique cells. Touch
 * events go through moveTo, which samples the path finely and passes each point to
 * detectAndAddHit. That method finds the cell under the point and hands it to addCell, which also
 * adds any skipped middle cell first. mPattern holds the order and mDrawLookup holds which cells
 * are used. Both are reset together by clearPattern, which runs at every finger-down. Listener
 * callbacks report the start, each added cell, the finished pattern and cancellation. After
 * finger-up the pattern stays on screen until the next touch or clearPattern, and callers can
 * repaint it red with setDisplayMode.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码盘。手指拖过圆点依次连成图案，每个点只用一次；跨过中间未选的点时，
 * 中间点也加入图案。手指抬起时把图案交给 OnPatternListener。
 */
public class LockPatternView extends View {

    /** 盘上的一个点，行、列均为 0..2。 */
    public static class Cell {
        /**
         * All nine cells are created once. Equal positions always give the same instance, so
         * identity comparison and list contents stay consistent.
         */
        private static final Cell[][] sCells = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    sCells[i][j] = new Cell(i, j);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** 同一位置总是返回同一个对象。 */
        public static Cell of(int row, int column) {
            // Coordinates outside 0..2 throw instead of returning null.
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be in range 0-2");
            }
            return sCells[row][column];
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /** 图案的显示方式：正确（普通颜色）或错误（红色）。 */
    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        /**
         * Receives the live pattern list, which keeps changing as more cells are added.
         */
        void onPatternCellAdded(List<Cell> pattern);

        /**
         * Receives a copy taken at finger-up, so later drags do not change it.
         */
        void onPatternDetected(List<Cell> pattern);
    }

    private static final int COLOR_NORMAL = Color.rgb(0xCC, 0xCC, 0xCC);
    private static final int COLOR_CORRECT = Color.rgb(0x3D, 0x9B, 0xF0);
    private static final int COLOR_WRONG = Color.rgb(0xFF, 0x4E, 0x4A);

    /**
     * Cells in the order they were connected, at most nine.
     */
    private final ArrayList<Cell> mPattern = new ArrayList<Cell>(9);
    /**
     * Mirror of mPattern indexed by row and column. It gives a quick check for already-used cells
     * and is read by onDraw.
     */
    private final boolean[][] mDrawLookup = new boolean[3][3];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener mOnPatternListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private boolean mInputEnabled = true;
    private boolean mTactileFeedback = false;
    /**
     * True between the first added cell and finger-up. While true, onDraw extends a line from the
     * last cell to the finger.
     */
    private boolean mPatternInProgress = false;
    /**
     * Last touch point, used as the start of the next moveTo segment and the end of that trailing
     * line.
     */
    private float mLastX = -1;
    private float mLastY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so the view keeps receiving the rest of a gesture.
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        mTactileFeedback = tactileFeedbackEnabled;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    /** 清空图案，回到正确显示。 */
    public void clearPattern() {
        mPattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                mDrawLookup[i][j] = false;
            }
        }
        mDisplayMode = DisplayMode.Correct;
        mPatternInProgress = false;
        invalidate();
    }

    public void enableInput() {
        mInputEnabled = true;
    }

    public void disableInput() {
        mInputEnabled = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified side copies the other one. With both unspecified, or a size of 0, the
        // fallback is 300 dp.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) w = h;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) h = w;
        // The view is always square. A width of 1080 with a height limit of 1600 measures 1080 x
        // 1080.
        int size = Math.min(w, h);
        if (size == 0) size = (int) (300 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float dotRadius() {
        return Math.min(cellWidth(), cellHeight()) * 0.3f;
    }

    /** 点 (x, y) 落在哪个圆点的感应范围内，没有则为 null。 */
    private Cell cellAt(float x, float y) {
        // The touch radius of 0.35 cell is slightly larger than the drawn radius of 0.3 cell, so
        // touches near a dot's rim still count.
        float r = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float dx = x - centerX(j);
                float dy = y - centerY(i);
                if (dx * dx + dy * dy <= r * r) return Cell.of(i, j);
            }
        }
        return null;
    }

    /** 检查 (x, y) 处的点，新点（及跨过的中间点）加入图案。 */
    private void detectAndAddHit(float x, float y) {
        Cell cell = cellAt(x, y);
        // Empty space and already-used cells are ignored, which keeps each cell to one use.
        if (cell == null || mDrawLookup[cell.row][cell.column]) return;
        if (!mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Both offsets even means a cell lies exactly halfway. (0,0) to (2,2) adds (1,1), and
            // (0,0) to (0,2) adds (0,1). (0,0) to (1,2) has an odd row offset, so nothing is
            // added.
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                if (!mDrawLookup[middle.row][middle.column]) addCell(middle);
            }
        }
        addCell(cell);
    }

    private void addCell(Cell cell) {
        // The first cell of a gesture starts the pattern. It resets the display to Correct and
        // reports onPatternStart before onPatternCellAdded.
        if (mPattern.isEmpty()) {
            mPatternInProgress = true;
            mDisplayMode = DisplayMode.Correct;
            if (mOnPatternListener != null) mOnPatternListener.onPatternStart();
        }
        mDrawLookup[cell.row][cell.column] = true;
        mPattern.add(cell);
        if (mTactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (mOnPatternListener != null) mOnPatternListener.onPatternCellAdded(mPattern);
    }

    /** 沿上一个触点到 (x, y) 的线段逐段检查，手指快速划过的点也不会漏掉。 */
    private void moveTo(float x, float y) {
        // The sampling step is one eighth of a cell, and at least one pixel. The touch circle is
        // 0.7 cell wide, so a fast stroke across a dot cannot jump over it.
        float step = Math.max(1f, Math.min(cellWidth(), cellHeight()) / 8f);
        float dx = x - mLastX;
        float dy = y - mLastY;
        // A zero-length move gives n = 0, so only the final point is checked.
        int n = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy) / step);
        for (int k = 1; k <= n; k++) {
            detectAndAddHit(mLastX + dx * k / n, mLastY + dy * k / n);
        }
        detectAndAddHit(x, y);
        mLastX = x;
        mLastY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled input returns false, so the touch is not consumed and the pattern is left as
        // is.
        if (!mInputEnabled || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch clears the previous pattern and display mode before hit-testing
                // the finger-down point.
                clearPattern();
                mLastX = event.getX();
                mLastY = event.getY();
                detectAndAddHit(mLastX, mLastY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched samples are replayed in order, so cells crossed between frames are added
                // in the sequence they were touched.
                for (int h = 0; h < event.getHistorySize(); h++) {
                    moveTo(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                moveTo(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point is processed before reporting, so a cell reached only at
                // finger-up is still included.
                moveTo(event.getX(), event.getY());
                if (!mPattern.isEmpty()) {
                    mPatternInProgress = false;
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternDetected(new ArrayList<Cell>(mPattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the pattern. onPatternCleared is sent only when
                // there was something to clear.
                if (!mPattern.isEmpty()) {
                    clearPattern();
                    if (mOnPatternListener != null) mOnPatternListener.onPatternCleared();
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One color is used for both the connecting lines and the selected dots, and it depends on
        // the display mode.
        int color = mDisplayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        float radius = dotRadius();

        // 连线
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(radius / 5f);
        mPaint.setColor(color);
        // Segments are drawn before the dots, so each dot's ring and center cover the line ends.
        for (int k = 1; k < mPattern.size(); k++) {
            Cell a = mPattern.get(k - 1);
            Cell b = mPattern.get(k);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), mPaint);
        }
        if (mPatternInProgress && !mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), mLastX, mLastY, mPaint);
        }

        // 圆点：未选为灰色圆圈，已选为带实心圆心的彩色圆圈
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                boolean on = mDrawLookup[i][j];
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(radius / 10f);
                mPaint.setColor(on ? color : COLOR_NORMAL);
                canvas.drawCircle(centerX(j), centerY(i), radius, mPaint);
                if (on) {
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(centerX(j), centerY(i), radius / 3f, mPaint);
                }
            }
        }
    }
}
