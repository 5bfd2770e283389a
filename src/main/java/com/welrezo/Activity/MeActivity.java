/*
 * Shows the driver's profile screen and routes taps to related screens. initView reads the driver
 * info held by mApplication and picks one of two layouts. The unregistered panel shows when the
 * driver has no car or the first car's status is "0" or "-1", and the name, level and avatar panel
 * shows otherwise. onViewClicked repeats the same checks for the route entry so that the label set
 * in initView and the screen it opens agree. When no driver info is held, the route and car
 * entries send the driver to login.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.ImageUtils.SelectImageActivity;
import com.welrezo.ImageUtils.crop.SelectOptions;
import com.welrezo.R;

import java.io.File;

import muan.com.utils.Tools.GlideUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Widget.CircleImageView;

public class MeActivity extends BaseActivity {

    @BindView(R.id.iv_me_back)
    ImageView ivMeBack;
    @BindView(R.id.tv_me_setting)
    TextView tvMeSetting;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unpass)
    TextView tvUnpass;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.civ_head1)
    CircleImageView civHead1;
    @BindView(R.id.tv_me_route)
    TextView tvMeRoute;
    @BindView(R.id.tv_me_wallet)
    TextView tvMeWallet;
    @BindView(R.id.ll_havaregist)
    LinearLayout llHaveregist;
    @BindView(R.id.ll_unpass)
    LinearLayout llUnpass;
    @BindView(R.id.tv_mycar)
    TextView tvMycar;
    @BindView(R.id.tv_service)
    TextView tvService;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // With no driver info nothing is changed here, so the views keep whatever activity_me
        // gives them.
        if (mApplication.getDriverInfo() != null) {
            GlideUtils.withReplace(mApplication.getDriverInfo().getHead_pic(), civHead, this);
            tvName.setText(mApplication.getDriverInfo().getReal_name());
            tvLevel.setText(mApplication.getDriverInfo().getRank());
            // Only the first car decides the state. For example, a single car with status "1"
            // reaches the last branch, while an empty list, or a first car with status "0" or
            // "-1", shows the unregistered panel with the me_progress label.
            if (mApplication.getDriverInfo().getCar().size() == 0) {
                llHaveregist.setVisibility(View.GONE);
                tvMeRoute.setText(getString(R.string.me_progress));
                llUnpass.setVisibility(View.VISIBLE);
                civHead.setVisibility(View.GONE);
                tvLevel.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            } else if (mApplication.getDriverInfo().getCar().get(0).getStatus().equals("0") || mApplication.getDriverInfo().getCar().get(0).getStatus().equals("-1")) {
                llHaveregist.setVisibility(View.GONE);
                tvMeRoute.setText(getString(R.string.me_progress));
                llUnpass.setVisibility(View.VISIBLE);
                civHead.setVisibility(View.GONE);
                tvLevel.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            } else {
                // This branch reverses every visibility change the other two branches make, so the
                // profile panel shows only for a registered first car.
                llUnpass.setVisibility(View.GONE);
                civHead.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvLevel.setVisibility(View.VISIBLE);
                llHaveregist.setVisibility(View.VISIBLE);
                tvMeRoute.setText(getString(R.string.me_route));
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_me;
    }

    @OnClick({R.id.iv_me_back, R.id.tv_me_setting, R.id.tv_unpass, R.id.civ_head, R.id.tv_me_wallet, R.id.tv_me_route,R.id.tv_mycar,R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_me_back:
                finish();
                break;
            case R.id.tv_me_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_unpass:
                startActivity(new Intent(this, HomeUnregistActivity.class));
                break;
            case R.id.civ_head:
                startActivity(new Intent(this, ErrorActivity.class));
                break;
            case R.id.tv_me_wallet:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            // Without driver info the driver is sent to login, as in the tv_mycar case. The car
            // check repeats initView so the label and the target screen agree.
            case R.id.tv_me_route:
                if (mApplication.getDriverInfo() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else if (mApplication.getDriverInfo().getCar().size()==0){
                    startActivity(new Intent(this, ToRegistCarActivity.class));
                    finish();
                }else if (mApplication.getDriverInfo().getCar().get(0).getStatus().equals("0") || mApplication.getDriverInfo().getCar().get(0).getStatus().equals("-1")) {
                    startActivity(new Intent(this, ToRegistCarActivity.class));
                    finish();
                } else {
                    // Only a registered first car reaches the order list, and this screen stays
                    // beneath it, unlike the registration paths, which finish it.
                    startActivity(new Intent(this, OrderListActivity.class));
                }
                break;
            // Only the login path closes this screen; MyCarActivity is opened on top of it, so
            // going back returns here.
            case R.id.tv_mycar:
                if (mApplication.getDriverInfo()!=null){
                    startActivity(new Intent(this, MyCarActivity.class));
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                break;
        }
    }



    /**
     * Loads the chosen image into the avatar view when the file exists and is not empty. A null,
     * missing or zero-length file only raises the nopic_tips message.
     */
    private void uploadNewPhoto(File file) {
        if (file != null && file.exists() && file.length() != 0) {
            GlideUtils.withReplace(file.getAbsolutePath(), civHead, this);
        } else {
            MessageUtils.alertMessageCENTER(getString(R.string.nopic_tips));
        }
    }


    /**
     * Opens SelectImageActivity for a single image with the camera offered; the callback receives
     * the chosen paths as an array and reads the first one.
     */
    private void getImage() {
        SelectImageActivity.show(this, new SelectOptions.Builder()
                .setSelectCount(1)
                .setHasCam(true)
                .setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] images) {
                        final String selectedImage = images[0];
                    }
                })
                .build());
    }
}
