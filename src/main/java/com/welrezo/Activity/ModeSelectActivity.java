/*
 * Lets the driver choose a working mode and, for one mode, a route between two cities, storing the
 * choices in PreferenceUtils before closing. mModeTag holds the mode: initView presets
 * MODE_TAG_QCAR when getIs_kc is "2", and the two tabs switch it while showIntime and showPCar
 * change the visible panels. getLineInfo fetches lines for the two city texts, fills mList and
 * preselects the first line. It runs at start and again after each city pick that leaves both city
 * texts non-empty. Commit writes MODE_TAG, plus MODE_PEONUM_TAG for MODE_TAG_PCAR, and finishes.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.Adapter.LineChioceAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.LineBean;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import java.util.ArrayList;
import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;
import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Tools.PreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModeSelectActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.tv_intime)
    TextView tvIntime;
    @BindView(R.id.tv_pcar)
    TextView tvPcar;
    @BindView(R.id.recy_msg)
    RecyclerView recyMsg;
    @BindView(R.id.tv_fromcity)
    TextView tvFromcity;
    @BindView(R.id.tv_tocity)
    TextView tvTocity;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_peonum)
    EditText etPeonum;
    @BindView(R.id.ll_pcar)
    LinearLayout llPcar;
    @BindView(R.id.rl_unregist)
    RelativeLayout rlUnregist;
    @BindView(R.id.tv_inimttip)
    TextView tvInimttip;

    LineChioceAdapter mAdapter;

    /**
     * Backing list for mAdapter; getLineInfo replaces its contents in place and then calls
     * notifyDataSetChanged.
     */
    List<LineBean> mList = new ArrayList<>();

    /**
     * Mode written to MODE_TAG on commit. It starts at 0 and keeps that value when getIs_kc is not
     * "2" and no tab is tapped, so commit then stores 0.
     */
    private int mModeTag = 0;

    @Override
    public void initData() {
        getLineInfo();
    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.mode));
        mAdapter = new LineChioceAdapter(mList, this);
        recyMsg.setLayoutManager(new LinearLayoutManager(this));
        recyMsg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<LineBean>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, LineBean lineBean) {
                // A tap moves the highlight and overwrites LINE_ID at once, so the stored route
                // follows the last tap even if commit is never pressed.
                mAdapter.setSelectPostion(position);
                // 储存线路id
                PreferenceUtils.getInstance().saveString(FinalTools.LINE_ID, lineBean.getRoute_id());
            }
        });
        // Assumes driver info is present, since getIs_kc is called on it directly. When it is "2",
        // the QCAR mode is preset and the tip replaces the register banner; otherwise the banner
        // shows and mModeTag stays 0.
        if (mApplication.getDriverInfo().getIs_kc().equals("2")) {
            mModeTag = FinalTools.MODE_TAG_QCAR;
            rlUnregist.setVisibility(View.GONE);
            tvInimttip.setVisibility(View.VISIBLE);
        } else {
            rlUnregist.setVisibility(View.VISIBLE);
            tvInimttip.setVisibility(View.GONE);
        }
        // The from city starts as FinalTools.CUURENT_CITY; the to city stays as the layout leaves
        // it until one is picked.
        tvFromcity.setText(FinalTools.CUURENT_CITY);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_modeselect;
    }

    @OnClick({R.id.title_left, R.id.tv_intime, R.id.tv_pcar, R.id.tv_fromcity, R.id.tv_tocity, R.id.tv_commit, R.id.rl_unregist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_intime:
                mModeTag = FinalTools.MODE_TAG_QCAR;
                showIntime();
                break;
            case R.id.tv_pcar:
                mModeTag = FinalTools.MODE_TAG_PCAR;
                showPCar();
                break;
            case R.id.tv_fromcity:
                startActivityForResult(new Intent(this, SelectCityActivity.class), FinalTools.COMMON_REQ_CODE);
                break;
            case R.id.tv_tocity:
                // The to-city request uses one more than the from-city code, so onActivityResult
                // can tell the two results apart.
                startActivityForResult(new Intent(this, SelectCityActivity.class), FinalTools.COMMON_REQ_CODE + 1);
                break;
            case R.id.tv_commit:
                // Only MODE_TAG_PCAR needs a passenger count. An empty field shows mode_peonum_tip
                // and keeps the screen open. For example, PCAR with "3" stores "3" and the PCAR
                // tag and then finishes, while any other mode stores just the tag.
                if (mModeTag == FinalTools.MODE_TAG_PCAR) {
                    if (TextUtils.isEmpty(etPeonum.getText().toString())) {
                        MessageUtils.alertLongMessageCENTER(getString(R.string.mode_peonum_tip));
                    } else {
                        PreferenceUtils.getInstance().saveString(FinalTools.MODE_PEONUM_TAG, etPeonum.getText().toString());
                        PreferenceUtils.getInstance().saveInt(FinalTools.MODE_TAG, mModeTag);
                        finish();
                    }

                } else {
                    PreferenceUtils.getInstance().saveInt(FinalTools.MODE_TAG, mModeTag);
                    finish();
                }

                break;
            case R.id.title_left:
                finish();
                break;
            case R.id.rl_unregist:
                startActivity(new Intent(this, ToRegistCarActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when SelectCityActivity returns COMMON_RES_CODE; otherwise both
        // city texts stay unchanged.
        if (resultCode == FinalTools.COMMON_RES_CODE) {
            switch (requestCode) {
                case 10000:
                    tvFromcity.setText(data.getStringExtra(FinalTools.COMMON_INTENT_STR));
                    // Lines are refetched only once both city texts are non-empty, so picking a
                    // single city leaves the list as it was.
                    if (!TextUtils.isEmpty(tvTocity.getText().toString()) && !TextUtils.isEmpty(tvFromcity.getText().toString())) {
                        getLineInfo();
                    }
                    break;
                case 10001:
                    tvTocity.setText(data.getStringExtra(FinalTools.COMMON_INTENT_STR));
                    if (!TextUtils.isEmpty(tvTocity.getText().toString()) && !TextUtils.isEmpty(tvFromcity.getText().toString())) {
                        getLineInfo();
                    }
                    break;
            }
        }

    }

    /**
     * Shows the QCAR tab. The line list and passenger field are hidden, and getIs_kc chooses
     * between the register banner and the tip, as in initView.
     */
    private void showIntime() {
        tvPcar.setBackgroundResource(CommonUtils.getColor(this, R.color.trans));
        tvIntime.setBackground(CommonUtils.getDrawable(this, R.drawable.shape_round_gold_15));
        recyMsg.setVisibility(View.GONE);
        llPcar.setVisibility(View.GONE);
        rlUnregist.setBackgroundResource(R.mipmap.ic_unregist_qcar);
        if (mApplication.getDriverInfo().getIs_kc().equals("2")) {
            rlUnregist.setVisibility(View.GONE);
            tvInimttip.setVisibility(View.VISIBLE);
        } else {
            rlUnregist.setVisibility(View.VISIBLE);
            tvInimttip.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the PCAR tab. When getIs_pc is "2", the line list and passenger field appear and the
     * banner hides; otherwise only the banner is shown, and the list and field keep their previous
     * visibility.
     */
    private void showPCar() {
        tvIntime.setBackgroundResource(CommonUtils.getColor(this, R.color.trans));
        tvPcar.setBackground(CommonUtils.getDrawable(this, R.drawable.shape_round_gold_15));
        tvInimttip.setVisibility(View.GONE);
        rlUnregist.setBackgroundResource(R.mipmap.ic_unregist_pcar);
        if (mApplication.getDriverInfo().getIs_pc().equals("2")) {
            llPcar.setVisibility(View.VISIBLE);
            recyMsg.setVisibility(View.VISIBLE);
            rlUnregist.setVisibility(View.GONE);
        } else {
            rlUnregist.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks for the lines matching the current from and to keywords. The result is handled on the
     * main thread. Errors are shown, and the list keeps its old contents.
     */
    private void getLineInfo() {
        mSubscriptions.add(HttpHelper.getInstance().getRetrofitService(this).getLineInfo(new CreatMap.Builder().addParams("from_keyword", tvFromcity.getText().toString())
                .addParams("to_keyword", tvTocity.getText().toString())
                .build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<List<LineBean>>())
                .subscribe(new Subscriber<List<LineBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }

                    @Override
                    public void onNext(List<LineBean> lineBeans) {
                        // Old rows are cleared first, so an empty reply empties the list while
                        // LINE_ID keeps its previous value.
                        mList.clear();
                        mList.addAll(lineBeans);
                        mAdapter.notifyDataSetChanged();
                        if (mList.size() > 0) {
                            // The first line is preselected and stored as LINE_ID, so a route is
                            // set even if the driver never taps one.
                            mAdapter.setSelectPostion(0);
                            PreferenceUtils.getInstance().saveString(FinalTools.LINE_ID, mList.get(0).getRoute_id());
                        }
                    }
                }));
    }

}
