package com.lanvevo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.List;

/**
 * Delivers activity results to the fragment encoded in the request code, then to all of that
 * fragment's child fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager manager = getSupportFragmentManager();
        // 高16位标识第几个Fragment（从1开始）
        final int index = requestCode >> 16;
        if (index != 0) {
            final int index2 = index - 1;
            // The fragment list may be null or shorter now than when the request was made.
            if (manager.getFragments() == null || index2 < 0 || index2 >= manager.getFragments().size()) {
                Log.w(TAG, "Activity result fragment index out of range: 0x" + Integer.toHexString(requestCode));
                return;
            }
            Fragment fragment = manager.getFragments().get(index2);
            if (fragment == null) {
                Log.w(TAG, "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
            } else {
                handleResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 递归调用，对所有的子Fragment生效
     *
     * @param fragment    Fragment
     * @param requestCode 请求标识码
     * @param resultCode  结果码
     * @param data        传递值
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Only the lower 16 bits, the code the fragment used, are passed on.
        fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment childFragment : childFragments) {
                if (childFragment != null) {
                    handleResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }
}
