/*
 * Opens the feedback SDK's own screen and finishes at once, so this activity only serves as an
 * entry point.
 */
package com.lanvevo.ui;

import android.os.Bundle;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.lanvevo.BaseActivity;

/**
 * 帮助与反馈，打开阿里反馈界面
 */
public class AliFeedBackActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackAPI.openFeedbackActivity();//反馈界面入口
        finish();
    }
}
