/*
 * Settings screen where back closes the screen and the logout button ends the session. Logout
 * posts an empty parameter map. Whether the call succeeds or fails, it blanks the token and key
 * both in preferences and in FinalTools.TOKEN and ComparatorUtil.KEY, then opens LoginActivity and
 * closes this screen.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.ComparatorUtil;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Widget.RightEditView;

import muan.com.utils.Tools.PreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.retv_pswd)
    RightEditView retvPswd;
    @BindView(R.id.retv_contact)
    RightEditView retvContact;
    @BindView(R.id.retv_advise)
    RightEditView retvAdvise;
    @BindView(R.id.retv_about)
    RightEditView retvAbout;
    @BindView(R.id.bt_logout)
    Button btLogout;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.me_setting));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.title_left, R.id.retv_pswd, R.id.retv_contact, R.id.retv_advise, R.id.retv_about, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.retv_pswd:
                break;
            case R.id.retv_contact:
                break;
            case R.id.retv_advise:
                break;
            case R.id.retv_about:
                break;
            case R.id.bt_logout:
                logOut();
                break;
        }

    }

    private void logOut() {
        // The response body is not read: onNext and onError do the same clearing, so the user is
        // logged out locally even when the server call fails.
        HttpHelper.getInstance().getRetrofitService(this)
                .postLoginOut(new CreatMap.Builder().build().getParam()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModels>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Blanking both the saved values and the static fields means neither later
                // preference reads nor code using the fields sees the old session.
                PreferenceUtils.getInstance().saveString(FinalTools.KEY_TOKEN, "");
                PreferenceUtils.getInstance().saveString(FinalTools.KEY_KEY, "");
                FinalTools.TOKEN = "";
                ComparatorUtil.KEY = "";
                // finish after starting LoginActivity means back from login does not return to
                // this screen.
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onNext(BaseModels o) {
                PreferenceUtils.getInstance().saveString(FinalTools.KEY_TOKEN, "");
                PreferenceUtils.getInstance().saveString(FinalTools.KEY_KEY, "");
                FinalTools.TOKEN = "";
                ComparatorUtil.KEY = "";
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
