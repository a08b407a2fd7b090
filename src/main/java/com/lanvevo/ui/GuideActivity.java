/*
 * First-run guide built on a ViewPager whose adapter creates one centred white TextView per entry
 * of PAGES. A start button is shown only on the last page; tapping it opens IndexActivity and
 * finishes the guide, so the back key does not return to it.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.app.App;

/**
 * 第一次启动的引导页：几页文字介绍，最后一页点“立即体验”进入首页。
 */
public class GuideActivity extends BaseActivity {
    /**
     * Both the page count and the last-page check come from this array's length, so adding an
     * entry adds a page and moves the start button onto it.
     */
    private static final String[] PAGES = {
            "银行资金存管\n资金安全有保障",
            "多种期限项目\n灵活出借 稳健收益",
            "新手专享\n注册即领体验金"
    };

    private ViewPager viewPager;
    private TextView start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        App.cmpt(this).inject(this);

        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        start = (TextView) findViewById(R.id.guide_start);
        // The listener fires only on page changes, so the button's initial visibility comes from
        // the layout. With three entries, the button appears when position reaches 2.
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 只有最后一页显示进入按钮
                start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(GuideActivity.this, IndexActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the TextView itself, so comparing by identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(GuideActivity.this);
            page.setText(PAGES[position]);
            page.setTextSize(22);
            page.setTextColor(Color.WHITE);
            page.setGravity(Gravity.CENTER);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are rebuilt on demand in instantiateItem, so removing the view is the only
            // cleanup needed.
            container.removeView((View) object);
        }
    }
}
