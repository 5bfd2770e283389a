/*
 * Handles the fare step of a trip and then hands off to waiting for payment. The order id arrives
 * as COMMON_INTENT_STR and the mode as MODE_TAG. In carpool mode the amount comes from
 * COMMON_INTENT_STR2 and is shown formatted and read-only. Otherwise the fee detail for the order
 * is fetched and the driver types the fare into etmoney. On next, toStep4 posts the step to the
 * endpoint for the mode and, on the response, opens WaitMoneyActivity with the same id and mode
 * and closes this screen.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.BaseModels;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.CarFeeDetailBean;
import com.welrezo.Model.StepModel;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import muan.com.utils.Tools.MessageUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForGetCarFeeActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_righttext)
    TextView titleRighttext;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.et_money)
    EditText etmoney;
    /**
     * The same string is sent as order_id in carpool mode and as order_sn in the other mode.
     */
    String orderid;
    String pnum = "";
    /**
     * Starts as "5", but toStep4 overwrites it with the typed value before sending, so only typed
     * amounts go out.
     */
    String fee = "5";

    SpannableString spanString;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.onway_step4));
        titleRighttext.setText(getString(R.string.onway_detail));
        orderid = getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR);

        if (getIntent().getIntExtra(FinalTools.MODE_TAG, 0) == FinalTools.MODE_TAG_PCAR) {//拼车
            // An extra of "12.5" becomes "12.50" plus unit_py. A missing or non-numeric extra
            // throws here.
            pnum = String.format("%.2f", Double.parseDouble(getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR2).toString())) + getString(R.string.unit_py);
            spanString = new SpannableString(pnum);
            // Enlarges all but the last three characters, so unit_py is expected to be three
            // characters long; with "12.50" plus such a unit, only "12.50" is drawn at 1.8×.
            spanString.setSpan(new RelativeSizeSpan(1.8f), 0, pnum.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 1.8f表示前面字体大小的1.8倍
            etmoney.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(spanString);
        } else {//非拼车
            etmoney.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.INVISIBLE);
            // The fetched fee is written into tvMoney, which was just set invisible; the typed
            // field is what gets sent.
            getFeeDetail(orderid);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_forgetcarfee;
    }

    @OnClick({R.id.title_left, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.bt_next:
                toStep4();
                break;
        }
    }

    private void toStep4() {
        // The mode is reread from the intent on each tap, defaulting to 0; if it matches neither
        // constant, next does nothing.
        if (getIntent().getIntExtra(FinalTools.MODE_TAG, 0) == FinalTools.MODE_TAG_PCAR) {//拼车
            HttpHelper.getInstance()
                    .getRetrofitService(this)
                    .postOnWayStep4(new CreatMap.Builder()
                            .addParams("order_id", orderid)
                            .build().getParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseModels>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ResponseFunc.alertError(e);
                        }

                        @Override
                        public void onNext(BaseModels o) {
                            // Navigates on any response; the response code is not checked.
                            startActivity(new Intent(ForGetCarFeeActivity.this, WaitMoneyActivity.class)
                                    .putExtra(FinalTools.COMMON_INTENT_STR, orderid)
                                    .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_PCAR));
                            finish();
                        }
                    });
        } else if (getIntent().getIntExtra(FinalTools.MODE_TAG, 0) == FinalTools.MODE_TAG_QCAR) {//快车
            // Only amounts that pass isNumber are sent; anything else shows a toast and stays on
            // the screen.
            if (isNumber(etmoney.getText().toString())) {
                fee = etmoney.getText().toString();
                HttpHelper.getInstance()
                        .getRetrofitService(this)
                        .postOnWayStep4Qcar(new CreatMap.Builder()
                                .addParams("order_sn", orderid)
                                .addParams("other_fee", "0")
                                .addParams("ordermoney", fee)
                                .build().getParam())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<StepModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ResponseFunc.alertError(e);
                            }

                            @Override
                            public void onNext(StepModel o) {
                                startActivity(new Intent(ForGetCarFeeActivity.this, WaitMoneyActivity.class)
                                        .putExtra(FinalTools.COMMON_INTENT_STR, orderid)
                                        .putExtra(FinalTools.MODE_TAG, FinalTools.MODE_TAG_QCAR));
                                finish();
                            }
                        });
            } else {
                MessageUtils.alertLongMessageCENTER("请正确输入金额");
            }
        }
    }

    private void getFeeDetail(String ordersn) {
        HttpHelper.getInstance().getRetrofitService(this)
                .getFeeDetail(new CreatMap.Builder()
                        .addParams("order_sn", ordersn)
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<CarFeeDetailBean>())
                .subscribe(new Subscriber<CarFeeDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }

                    @Override
                    public void onNext(CarFeeDetailBean o) {
                        // An empty fee amount shows as "0" plus unit_rmb.
                        pnum = TextUtils.isEmpty(o.getFee_amount())
                                ? "0" + getString(R.string.unit_rmb)
                                : o.getFee_amount() + getString(R.string.unit_rmb);
                        // fee takes the raw value, which can be empty here even though the display
                        // shows "0".
                        fee = o.getFee_amount();
                        spanString = new SpannableString(pnum);
                        // Enlarges all but the last character, so a fee of "35" plus a
                        // one-character unit_rmb shows "35" at 1.8× and the unit at normal size.
                        spanString.setSpan(new RelativeSizeSpan(1.8f), 0, pnum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 1.8f表示前面字体大小的1.8倍
                        tvMoney.setText(spanString);
                    }
                });
    }

    public boolean isNumber(String str) {
        // The integer part is either a digit string not starting with 0 or a lone 0, followed by
        // an optional dot and up to two decimals. "0", "12", "0.5" and "12." match; "012",
        // "1.234", "-1" and "" do not.
        String reg = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(reg);
        Matcher match = pattern.matcher(str);

        return match.matches();
    }
}
