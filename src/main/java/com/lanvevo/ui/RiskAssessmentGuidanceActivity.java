/*
 * Activity whose onCreate only calls BaseActivity's onCreate and sets no layout of its own.
 */
package com.lanvevo.ui;

import android.os.Bundle;

import com.lanvevo.BaseActivity;

public class RiskAssessmentGuidanceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
