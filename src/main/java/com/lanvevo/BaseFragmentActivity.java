package com.lanvevo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.util.List;

/**
 * Delivers activity results to the fragment that started the screen, then to all of that
 * fragment's child fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {

    private static final String TAG = "BaseActivity";

    /** The fragment that last started a screen for a result. */
    private Fragment requester;

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode != -1) {
            requester = fragment;
        }
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 高16位非0表示由Fragment发起（support库在此放请求序号，不是Fragment的位置）
        final int index = requestCode >> 16;
        if (index != 0) {
            Fragment fragment = requester;
            if (fragment == null || !fragment.isAdded()) {
                Log.w(TAG, "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                handleResult(fragment, requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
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
