/*
 * Activity that runs only the base activity's onCreate and sets no layout.
 */
package com.lanvevo.ui;

import android.os.Bundle;

import com.lanvevo.BaseActivity;

public class LoginSafetyVerificationActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
