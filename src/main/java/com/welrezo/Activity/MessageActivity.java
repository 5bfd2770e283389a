/*
 * Shows a titled message list through MsgAdapter over mList. initView fills the list locally with
 * two default MsgBean rows, nothing is loaded from elsewhere, and the only action is closing the
 * screen.
 */
package com.welrezo.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.Adapter.MsgAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Model.MsgBean;
import com.welrezo.R;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.recv_only)
    RecyclerView recvOnly;

    MsgAdapter mAdapter;

    List<MsgBean> mList = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleMiddle.setText("消息");
        recvOnly.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgAdapter(mList, this);
        // Both rows are default-constructed, so what they display depends entirely on MsgBean's
        // defaults.
        mList.add(new MsgBean());
        mList.add(new MsgBean());
        recvOnly.setAdapter(mAdapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_onlyrecycellist;
    }

    /**
     * title_left is the only bound click, so the switch has a single case.
     */
    @OnClick(R.id.title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }
}
