package com.lanvevo;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens. Activity results for fragments are delivered by FragmentActivity
 * itself, to the fragment (or child fragment) that asked for them.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
