/*
 * Bare activity that sets no layout and only runs BaseActivity's onCreate.
 */
package com.lanvevo.ui;

import android.os.Bundle;

import com.lanvevo.BaseActivity;

public class AddBankCard2Activity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
