/*
 * Lets the user choose one of two registration kinds and opens RegistCarActivity with
 * COMMON_INTENT_STR set to "1" for the first zone or "2" for the second. RegistCarActivity uses
 * that value for its title and sends it as type.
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
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

public class ToRegistCarActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.ll_zone1)
    LinearLayout llZone1;
    @BindView(R.id.ll_zone2)
    LinearLayout llZone2;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.registcar_joincar));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_toregistcar;
    }

    @OnClick({R.id.ll_zone1, R.id.ll_zone2,R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zone1:
                // finish removes this chooser, so back from the form does not return here.
                startActivity(new Intent(ToRegistCarActivity.this,RegistCarActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,"1"));
                finish();
                break;
            case R.id.ll_zone2:
                startActivity(new Intent(ToRegistCarActivity.this,RegistCarActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,"2"));
                finish();
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }
}
