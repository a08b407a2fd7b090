/*
 * Activity whose onCreate only calls the superclass and sets no layout of its own.
 */
package com.lanvevo.ui;

import android.os.Bundle;

import com.lanvevo.BaseActivity;

/**
 * 已认证手机号
 */
public class CertificationOldPhone extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
