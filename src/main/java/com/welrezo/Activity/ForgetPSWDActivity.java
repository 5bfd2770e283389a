/*
 * Shows the activity_forgetpswd layout only; its data and view hooks are empty, so the screen has
 * no behavior of its own.
 */
package com.welrezo.Activity;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.R;

public class ForgetPSWDActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_forgetpswd;
    }
}
