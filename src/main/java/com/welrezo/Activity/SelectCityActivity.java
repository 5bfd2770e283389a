/*
 * Shows a city list and, on a tap, returns the city name to the caller under COMMON_RES_CODE with
 * key COMMON_INTENT_STR, then closes. RegistCarActivity puts that name in its city row.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import muan.com.utils.Widget.CityList.CityListView;
import muan.com.utils.Widget.CityList.CityOnClickListener;

public class SelectCityActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.city)
    CityListView city;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.mode_cicyselect));
        city.setCityClickListener(new CityOnClickListener() {
            @Override
            public void onCityClick(String cityName) {
                setResult(FinalTools.COMMON_RES_CODE,new Intent().putExtra(FinalTools.COMMON_INTENT_STR,cityName));
                finish();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_selectcity;
    }

    /**
     * Back closes without setting a result, so the caller's COMMON_RES_CODE check skips it.
     */
    @OnClick(R.id.title_left)
    public void onViewClicked() {
        finish();
    }
}
