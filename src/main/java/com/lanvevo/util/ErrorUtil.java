/*
 * Turns a server error carried in a response into app behaviour, using SessionService to wipe the
 * stored login when the session has expired. In that case it checks RuiApplication's flag for the
 * other-device logout dialog, so the two paths do not both send the user to the login screen.
 */
package com.lanvevo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvevo.RuiApplication;
import com.lanvevo.bean.BaseResponseBean;
import com.lanvevo.common.ErrorMsgConstants;
import com.lanvevo.service.SessionService;
import com.lanvevo.ui.LoginActivity;

/**
 * Handles an error the server put in a response.
 */
public class ErrorUtil {

    /**
     * SESSIONINVALID（登录失效）：清空保存的token和用户，提示后打开登录页；
     * 若已被异地登录踢下线（异地登录对话框在显示），登录由该对话框引导，不再打开登录页。
     * 其他错误：提示服务端返回的msg（为空则不提示）。error为null时不做任何事。
     */
    public static void tokenOut(BaseResponseBean.Error error, Context context, SessionService sessionService) {
        if (error == null) {
            return;
        }
        if (ErrorMsgConstants.TOKEN_OUT.equals(error.name)) {
            // The login is cleared before the dialog check, so the stale token is dropped even
            // when no login screen is opened here.
            sessionService.saveTokenAndUser("", null);
            RuiApplication application = RuiApplication.getInstance();
            if (application != null && application.isOfflineByOtherDialogShow()) {
                return;
            }
            ToastUtil.showToast(context, "登录已失效，请重新登录",
                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
            Intent intent = new Intent(context, LoginActivity.class);
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (!TextUtils.isEmpty(error.msg)) {
            ToastUtil.showToast(context, error.msg,
                    ToastUtil.LayoutType.SINGLE_LINE_TEXT_WITH_NO_PIC, ToastUtil.Duration.LONG);
        }
    }
}
