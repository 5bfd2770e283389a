/*
 * Lists the driver's cars, lets one be highlighted, and opens RegistCarActivity to add another.
 * initView copies the list once from the driver info held by mApplication, and the list stays
 * empty when no driver info is held.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.Adapter.MyCarAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.Model.UserInfoBean;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import java.util.ArrayList;
import java.util.List;

public class MyCarActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.recy_mycar)
    RecyclerView recyMycar;
    @BindView(R.id.bt_addcar)
    Button btAddcar;

    MyCarAdapter myCarAdapter;

    List<UserInfoBean.CarBean> mList = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.me_mycar));
        recyMycar.setLayoutManager(new LinearLayoutManager(this));
        if (mApplication.getDriverInfo() != null) {
            mList.clear();
            mList.addAll(mApplication.getDriverInfo().getCar());
        }
        // The adapter is built after the copy, so it starts with the driver's cars already in
        // mList.
        myCarAdapter = new MyCarAdapter(mList, this);
        myCarAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<UserInfoBean.CarBean>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, UserInfoBean.CarBean carBean) {
                // Selection only changes the highlight in the adapter; it is not stored or passed
                // on.
                myCarAdapter.setSelectPostion(position);
            }
        });
        recyMycar.setAdapter(myCarAdapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_mycar;
    }

    @OnClick({R.id.title_left, R.id.bt_addcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.bt_addcar:
                // RegistCarActivity receives "1" under COMMON_INTENT_STR, and this screen
                // finishes, so going back from there does not return here.
                startActivity(new Intent(this, RegistCarActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,"1"));
                finish();
                break;
        }
    }
}
