/*
 * Builds a horizontally scrolling row of tabs from a ViewPager adapter's page titles, and keeps it
 * in sync both ways. A tab click sets the pager's current item. The pager's page-change callback
 * then calls select, which recolors titles, scrolls the chosen tab toward the center and repaints.
 * The underline is drawn in dispatchDraw from the shared mSelected index. A data-set observer
 * rebuilds all tabs whenever the adapter reports a change. setViewPager must run before any
 * rebuild, because buildTabs reads mPager.
 */
package com.lanvevo.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的分类标签栏。标签文字取自 Adapter 的 getPageTitle，点标签切到那一页，
 * 当前页的标签变红并画下划线。getChildAt(0) 是放标签的 LinearLayout，每个标签是一个
 * 包着 TextView 的 LinearLayout。
 */
public class CategoryTabStrip extends HorizontalScrollView {

    private static final int COLOR_NORMAL = Color.rgb(0x66, 0x66, 0x66);
    private static final int COLOR_SELECTED = Color.rgb(0xFF, 0x4E, 0x4A);

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint();
    private final float mDensity;
    private ViewPager mPager;
    private PagerAdapter mAdapter;
    /**
     * Index of the underlined tab, read by dispatchDraw. It may lie outside the tab range, and
     * getChildAt then returns null, which is checked.
     */
    private int mSelected;

    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs(getContext());
        }
    };

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the tab row to at least the strip's width, so the weighted tabs
        // below can share that width.
        setFillViewport(true);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPaint.setColor(COLOR_SELECTED);
    }

    /** 绑定 ViewPager，按它的 Adapter 建标签。 */
    public void setViewPager(ViewPager pager, Context context) {
        // Detaching from the previous pager and adapter first keeps a re-bind from delivering
        // duplicate callbacks and rebuilds.
        if (mPager != null) mPager.removeOnPageChangeListener(mPageListener);
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mDataSetObserver);
        mPager = pager;
        mAdapter = pager.getAdapter();
        pager.addOnPageChangeListener(mPageListener);
        if (mAdapter != null) mAdapter.registerDataSetObserver(mDataSetObserver);
        buildTabs(context);
    }

    private void buildTabs(Context context) {
        // Every rebuild starts from an empty row, so an adapter change leaves no stale tabs.
        mTabsContainer.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        int padding = (int) (10 * mDensity);
        for (int i = 0; i < count; i++) {
            // A final copy of the index is captured by the click listener, since the loop variable
            // is not final.
            final int position = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(context);
            CharSequence text = mAdapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the row equally. Four tabs in a 1080-pixel row get
            // 270 pixels each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Re-applies the pager's current page, so colors and the underline match the rebuilt tabs.
        select(mPager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // Relies on each tab being a LinearLayout whose first child is the title TextView, as
            // buildTabs creates them.
            TextView title = (TextView) ((LinearLayout) mTabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        View tab = mTabsContainer.getChildAt(position);
        // Centers the tab in the visible width. In a 1080-pixel strip, a tab at left 900 with
        // width 200 scrolls to 900 - 440 = 460. The scroll view clamps values that fall out of
        // range.
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The underline is painted after the children, so it stays on top of the tabs. It is 2 dp
        // tall, sits at the bottom edge and spans the selected tab from left to right.
        super.dispatchDraw(canvas);
        View tab = mTabsContainer.getChildAt(mSelected);
        if (tab != null) {
            float bottom = getHeight();
            canvas.drawRect(tab.getLeft(), bottom - 2 * mDensity, tab.getRight(), bottom, mPaint);
        }
    }
}
