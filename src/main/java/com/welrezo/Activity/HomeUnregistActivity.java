/*
 * Home screen in its unregistered state: a person icon, a message icon and a title sit above a
 * forced-visible registration banner and a problem list. The title icons open MeActivity and
 * MessageActivity, and the banner opens ToRegistCarActivity. Each of these screens is started on
 * top without finishing this one, so pressing back returns here.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.Adapter.ProblemAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Model.ProblemBean;
import com.welrezo.R;

import java.util.ArrayList;
import java.util.List;

//主页未注册页面
public class HomeUnregistActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.rl_unregist)
    RelativeLayout rlUnregist;
    @BindView(R.id.recy_problem)
    RecyclerView recyProblem;
    @BindView(R.id.iv_unregist_bg)
    ImageView ivUnregistBg;

    List<ProblemBean> mlist;
    ProblemAdapter mAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleLeft.setImageResource(R.mipmap.ic_person);
        titleRight.setImageResource(R.mipmap.ic_msg);
        titleMiddle.setText(getString(R.string.main));

        // Shown regardless of the layout's default visibility.
        rlUnregist.setVisibility(View.VISIBLE);
        // Uses scaled pixels, so the title follows the user's font-size setting.
        titleMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);//18sp
        recyProblem.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and nothing shown here adds to it, so the problem list has no rows
        // unless items are put into mlist and the adapter is notified.
        mlist = new ArrayList<>();
        mAdapter = new ProblemAdapter(mlist, this);
        recyProblem.setAdapter(mAdapter);

    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_unregisthome;
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.rl_unregist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                startActivity(new Intent(this, MeActivity.class));
                break;
            case R.id.title_right:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.rl_unregist:
                startActivity(new Intent(this, ToRegistCarActivity.class));
                break;
        }
    }
}
