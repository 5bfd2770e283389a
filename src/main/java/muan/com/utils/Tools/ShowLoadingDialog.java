package muan.com.utils.Tools;

import android.app.Activity;
import android.content.Context;

import muan.com.utils.Widget.WaitProgressDialog;

/**
* ShowLoadingDialog
* 等待进度弹框*/
public class ShowLoadingDialog {
    private static WaitProgressDialog wating_dialog;

    public ShowLoadingDialog() {

    }

    /**
     * The Context must be an Activity, or the cast throws. Each call dismisses an earlier dialog
     * still showing before it makes a new one.
     */
    public static void showProgressBar(Context with) {
        // 显示“加载中”弹框
        if (!((Activity) with).isFinishing()) {
            dismissProgressBar();
            wating_dialog = new WaitProgressDialog(with);

            if (wating_dialog != null && !wating_dialog.isShowing()) {
                wating_dialog.show();
            }
        }
    }

    /**
     * Clears the reference only when a dialog was showing.
     */
    public static void dismissProgressBar() {
        // 隐藏“加载中”弹框
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
            wating_dialog = null;
        }
    }

}
