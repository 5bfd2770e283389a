/*
 * Shows the text stored under the "error" preference key, or an empty string if nothing is stored,
 * in its single text view.
 */
package com.welrezo.Activity;

import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.R;

import muan.com.utils.Tools.PreferenceUtils;

//崩溃页面
public class ErrorActivity extends BaseActivity {


    @BindView(R.id.tv_error)
    TextView tvError;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvError.setText(PreferenceUtils.getInstance().getString("error",""));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_error;
    }

}
