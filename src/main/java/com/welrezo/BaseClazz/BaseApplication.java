package com.welrezo.BaseClazz;

import android.app.Application;


import cn.jpush.android.api.JPushInterface;

import com.welrezo.Http.ComparatorUtil;
import com.welrezo.Model.UserInfoBean;
import com.welrezo.Utils.CrashHandler;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.SpeachUtils;

import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Tools.PreferenceUtils;

/**
 * The app: sets up the shared tools and the push service at start, restores the saved login, and
 * keeps the driver's info as last answered by the server.
 */
public class BaseApplication extends Application {

    /**
     * Held only in memory: after a process restart it is null until the server answers again.
     */
    private UserInfoBean driverInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: the saved token and key below are read through PreferenceUtils.
        PreferenceUtils.init(this);
        MessageUtils.init(this);
        CommonUtils.init(this);
        SpeachUtils.init(this);
        new CrashHandler(this);
        JPushInterface.init(this);
        // The login of an earlier run, as LoginActivity saved it.
        FinalTools.TOKEN = PreferenceUtils.getInstance().getString(FinalTools.KEY_TOKEN, "");
        ComparatorUtil.KEY = PreferenceUtils.getInstance().getString(FinalTools.KEY_KEY, "");
    }

    /** The driver's info, or null before the first answer of this run. */
    public UserInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(UserInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }
}
