/*
 * Lets a driver withdraw wallet money to a bank card. initView reads the balance from the driver
 * info held by mApplication into money and shows it, and it enables the submit button only while
 * the amount field has text. Tapping the bank row opens BankActivity, and the name it returns is
 * written into tv_useBank by onActivityResult. On submit the card number, bank choice and amount
 * are checked in that order. bindBank then posts the card, and only a success code from it leads
 * to getCash posting the withdrawal; a failure at either step shows the server message or the
 * error.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.welrezo.Http.UrlConfig;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import muan.com.utils.Tools.MessageUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for withdrawing wallet money to a bank card; the amount is sent as typed and the card is
 * bound in the same submit, before the withdrawal.
 */
public class CashActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_carname)
    TextView tvNamee;
    @BindView(R.id.et_carndum)
    EditText etBanknum;
    @BindView(R.id.tv_userbank)
    TextView tv_useBank;
    @BindView(R.id.tv_canuse)
    TextView tvCanuse;
    @BindView(R.id.et_inputcash)
    EditText etInputcash;
    @BindView(R.id.tv_cashall)
    TextView tvCashall;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bt_cashnow)
    Button btCashnow;
    @BindView(R.id.tv_proble)
    TextView tvProble;
    /**
     * The balance as a string, "0" until initView finds driver info; the withdraw-all link copies
     * it verbatim into the amount field.
     */
    String money = "0";

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.wallet_cash));
        // With no driver info, money stays "0", so the available-balance text shows 0.
        if (mApplication.getDriverInfo() != null)
            money = mApplication.getDriverInfo().getUser_money();

        // Without driver info the holder's name stays blank.
        tvNamee.setText(getString(R.string.cash_cardname) + "    " + (mApplication.getDriverInfo() == null ? "" : mApplication.getDriverInfo().getReal_name()));
        tvCanuse.setText(String.format(getString(R.string.cash_money_canuse), money));

        etInputcash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabled as soon as any character is present; the amount's format is not checked
                // before it is sent.
                btCashnow.setEnabled(editable.length() > 0);
            }
        });


    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_cash;
    }

    @OnClick({R.id.title_left, R.id.tv_userbank, R.id.tv_cashall, R.id.bt_cashnow, R.id.tv_proble, R.id.tv_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.tv_userbank:
                startActivityForResult(new Intent(this, BankActivity.class), FinalTools.COMMON_REQ_CODE);
                break;
            case R.id.tv_cashall:
                // Setting the text fires the TextWatcher above, so the submit button becomes
                // enabled whenever money is non-empty.
                etInputcash.setText(money);
                break;
            case R.id.bt_cashnow:
                // Checks stop at the first failure, so each tap shows at most one message and
                // sends nothing until all three pass.
                if (TextUtils.isEmpty(etBanknum.getText().toString())) {
                    MessageUtils.alertMessageCENTER("请输入银行卡号");
                } else if (tv_useBank.getText().toString().equals(getString(R.string.cash_usebank))) {
                    MessageUtils.alertMessageCENTER("请选择银行");
                } else if (TextUtils.isEmpty(etInputcash.getText().toString())) {
                    MessageUtils.alertMessageCENTER("请输入提现金额");
                } else {
                    // The withdrawal follows once the card is bound.
                    bindBank();
                }
                break;
        }
    }

    /**
     * Requests a bank withdrawal of the typed amount; the screen closes once the server accepts it,
     * and a failure is shown.
     */
    private void getCash() {
        // The request runs on the io scheduler and results arrive on the main thread, so the toast
        // and finish() run on the UI thread.
        HttpHelper.getInstance()
                .getRetrofitService(CashActivity.this)
                .getCash(new CreatMap.Builder(CashActivity.this)
                        .addParams("money", etInputcash.getText().toString())
                        .addParams("way", "bank")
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
                        // Only the success code closes the screen; any other code shows the server
                        // message and leaves the form filled for another try.
                        if (o.getCode() == UrlConfig.RESPONSE_SUCCESS) {
                            MessageUtils.alertMessageCENTER("已成功申请提现");
                            finish();
                        } else {
                            MessageUtils.alertMessageCENTER(o.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked; any returned intent's string extra
        // replaces the bank label. With no data the label keeps its prompt text and submit stays
        // blocked.
        if (data != null)
            tv_useBank.setText(data.getStringExtra(FinalTools.COMMON_INTENT_STR));
    }

    /**
     * Binds the typed card number and chosen bank name, then requests the withdrawal; a failure is
     * shown instead.
     */
    private void bindBank() {
        // Sends whatever the bank label and card field hold at the moment of the tap.
        HttpHelper.getInstance().getRetrofitService(CashActivity.this)
                .postBindcard(new CreatMap.Builder(CashActivity.this)
                        .addParams("bank", tv_useBank.getText().toString())
                        .addParams("card_num", etBanknum.getText().toString())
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
                    public void onNext(BaseModels baseModels) {
                        // The withdrawal is requested only after the bind succeeds, so a failed
                        // bind never sends money; a failed withdrawal after a successful bind
                        // leaves the card bound.
                        if (baseModels.getCode() == UrlConfig.RESPONSE_SUCCESS) {
                            getCash();
                        } else {
                            MessageUtils.alertMessageCENTER(baseModels.getMsg());
                        }
                    }
                });
    }
}
