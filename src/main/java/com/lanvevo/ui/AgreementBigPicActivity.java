/*
 * Shows agreement images full screen in a ViewPager. It starts at the index passed in the
 * launching Intent and keeps a "current/total" counter in step as pages are selected. onCreate
 * binds the views and injects dependencies, then calls initData, which reads the URL list and
 * start index before wiring the adapter and page listener. Every touch passes through
 * dispatchTouchEvent first, and a release with almost no movement on either axis closes the
 * screen. onResume and onPause report page start and end to analytics in matching pairs.
 */
package com.lanvevo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.lanvevo.BaseActivity;
import com.lanvevo.R;
import com.lanvevo.adapter.AgreementBigPicAdapter;
import com.lanvevo.app.App;

import java.util.ArrayList;

/**
 * 协议大图浏览
 */
public class AgreementBigPicActivity extends BaseActivity {

    @BindView(R.id.agreement_current_page)
    TextView agreementCurrentPage;              //协议当前页面信息

    @BindView(R.id.agreement_container)
    ViewPager agreementContainer;               //协议容器

    @BindView(R.id.agreement_current_name)
    TextView agreementCurrentName;              //协议名字

    /**
     * Written only by onPageSelected; initData declares a local variable of the same name and
     * leaves this field as it is.
     */
    private int position; //记录当前位置
    private ArrayList<String> imagesUrl; //协议图片的URL
    public final static float MOVE_DISTANCE = 10f;//滑动距离
    /**
     * Touch coordinates: set on ACTION_DOWN and ACTION_UP in dispatchTouchEvent and compared on
     * release.
     */
    float downX, upX;
    float downY, upY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_big_pic_activity);
        // Binding must happen before initData, which writes to the bound TextView and ViewPager.
        ButterKnife.bind(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The list's size is used as the page total in both counter updates.
        imagesUrl = (ArrayList<String>) intent.getSerializableExtra("URLS");
        // Defaults to -1 when the extra is absent, and the counter then reads "0/n". With POSITION
        // 2 and five URLs it reads "3/5".
        int position = intent.getIntExtra("POSITION", -1);
        agreementCurrentPage.setText((position + 1) + "/" + imagesUrl.size());    //设置当前第几页
        AgreementBigPicAdapter adapter = new AgreementBigPicAdapter(imagesUrl, this);
        agreementContainer.setAdapter(adapter);  //设置适配器
        // Called after setAdapter so the pager already has pages to move to.
        agreementContainer.setCurrentItem(position); //设置当前显示位置
        agreementContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Qualified with the outer class because the parameter has the same name as the
                // field.
                AgreementBigPicActivity.this.position = position;
                agreementCurrentPage.setText((position + 1) + "/" + imagesUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 抬起时若某一方向几乎没有位移，则关闭页面
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                float distanceX = Math.abs(downX - upX);
                float distanceY = Math.abs(downY - upY);
                // Either axis under one pixel is enough. For example, a press at (100, 200)
                // released at (100.5, 260) gives distanceX 0.5, so the screen closes even though
                // the finger moved 60 pixels vertically.
                if (distanceX < 1 || distanceY < 1) {
                    finish();
                    // Returning true consumes the release, so it is not dispatched to the pager.
                    return true;
                }
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so analytics pairs the
        // two calls.
        MobclickAgent.onPageStart("AgreementBigPicActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AgreementBigPicActivity");
        MobclickAgent.onPause(this);
    }
}
