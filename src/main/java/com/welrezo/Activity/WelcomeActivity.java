/*
 * Splash screen: it shows its layout, then after SPLASH_HOLDTIME milliseconds (2000) opens
 * HomeActivity and closes itself.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.R;

/**
 * 背景页
 */

public class WelcomeActivity extends BaseActivity {
    private static int SPLASH_HOLDTIME = 2000;    //背景留时间
    @BindView(R.id.iv_temp)
    ImageView ivtemp;
    @Override
    public void initData() {
        // The Handler is tied to the looper of the thread running initData, so the Runnable runs
        // on that thread once the delay has passed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                enterHomeActivity();
            }
        }, SPLASH_HOLDTIME);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * finish() removes the splash from the back stack, so pressing Back on the home screen does
     * not return here.
     */
    private void enterHomeActivity() {
        Intent intent = new Intent(this,HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
