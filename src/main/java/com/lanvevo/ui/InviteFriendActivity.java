/*
 * Holds two service fields that the dependency component fills on injection; the class has no
 * layout, views or lifecycle code of its own.
 */
package com.lanvevo.ui;

import com.lanvevo.BaseActivity;
import com.lanvevo.service.MyAccountService;
import com.lanvevo.service.SessionService;

import javax.inject.Inject;

/**
 * 邀请好友：DaggerAppCmpt为它注入MyAccountService和SessionService；没有界面打开它，邀请页是InviteFriendWebActivity
 */
public class InviteFriendActivity extends BaseActivity {

    @Inject
    MyAccountService myAccountService;
    @Inject
    SessionService sessionService;
}
