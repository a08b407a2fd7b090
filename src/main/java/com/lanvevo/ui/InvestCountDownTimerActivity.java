/*
 * Activity that only runs BaseActivity's onCreate, adding no layout or state.
 */
package com.lanvevo.ui;

import android.os.Bundle;

import com.lanvevo.BaseActivity;

public class InvestCountDownTimerActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
