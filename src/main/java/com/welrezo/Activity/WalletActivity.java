/*
 * Shows the signed-in driver's wallet. initView fills the balance labels from mApplication's
 * driver info and sets up the list, and initData asks the server for cash detail records and
 * appends them to that list. If no driver info is held, initView sends the user to LoginActivity
 * and closes this screen. The cash button opens CashActivity and closes this one, and the title's
 * left image just closes it.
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

import com.welrezo.Adapter.WalletDetailAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.FeeDetail;
import com.welrezo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.bt_cash)
    Button btCash;
    @BindView(R.id.recy_detail)
    RecyclerView recyDetail;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    /**
     * Created in initView. initData's subscriber calls notifyDataSetChanged on it, so it must
     * exist before the first result arrives.
     */
    WalletDetailAdapter mAdapter;
    /**
     * Filled only by onNext. The adapter is built from this list.
     */
    List<FeeDetail> mList = new ArrayList<>();

    @Override
    public void initData() {
        // Today's date as year, month and day. Calendar.MONTH counts from 0, hence the +1.
        Calendar ca = Calendar.getInstance();
        int y = ca.get(Calendar.YEAR);
        int m = ca.get(Calendar.MONTH) + 1;
        int d = ca.get(Calendar.DAY_OF_MONTH);
        // Queries type 0 records from a fixed start date up to today. The end date is not
        // zero-padded, so the third month's fifth day gives ...-3-5. Network work runs on the IO
        // scheduler. Results are mapped through ResponseFunc into a list of FeeDetail and reach
        // onNext on the main thread.
        HttpHelper.getInstance()
                .getRetrofitService(this)
                .getCashDetail(new CreatMap.Builder()
                        .addParams("type", "0")
                        .addParams("date_start", "2018-01-01")
                        .addParams("date_end", y+ "-" + m + "-" + d).build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<List<FeeDetail>>())
                .subscribe(new Subscriber<List<FeeDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request leaves the list empty and says so.
                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }

                    @Override
                    public void onNext(List<FeeDetail> o) {
                        // Appends rather than replaces, so each emitted list is added after the
                        // earlier ones.
                        mList.addAll(o);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void initView() {
        recyDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WalletDetailAdapter(mList, this);
        recyDetail.setAdapter(mAdapter);
        titleMiddle.setText(getString(R.string.me_wallet));
        if (mApplication.getDriverInfo() != null) {
            tvMoney.setText(mApplication.getDriverInfo().getUser_money() + getString(R.string.unit_rmb));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // Reached only when driver info exists. Rounds to two places, half-up, so 12.345 becomes
        // 12.35 and 3 becomes 3.00.
        BigDecimal num = new BigDecimal(mApplication.getDriverInfo().getFrozen_money()).setScale(2, BigDecimal.ROUND_HALF_UP);
        tvMoney2.setText(getString(R.string.wallet_canuse) + num + getString(R.string.unit_rmb));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_wallet;
    }

    @OnClick({R.id.bt_cash, R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cash:
                startActivity(new Intent(this, CashActivity.class));
                finish();
                break;
            case R.id.title_left:
                finish();
                break;
        }
    }
}
