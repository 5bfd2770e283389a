/*
 * Password entry screen with a back arrow, a forgot-password link that opens ForgetPSWDActivity,
 * and a next button. SetPSWDActivity_ViewBinding fills its fields and routes clicks on those three
 * views to onViewClicked.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.R;

public class SetPSWDActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.et_inputpswd)
    EditText etInputpswd;
    @BindView(R.id.tv_forgetpswd)
    TextView tvForgetpswd;
    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_setpswd;
    }


    /**
     * Clicks on the bound views reach onViewClicked through the binding, not this method.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.title_left, R.id.tv_forgetpswd, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.tv_forgetpswd:
                startActivity(new Intent(SetPSWDActivity.this,ForgetPSWDActivity.class));
                break;
            case R.id.bt_next:
                break;
        }
    }
}
