/*
 * Fetches the accepted banks over the network with RxJava and shows them in a RecyclerView, where
 * tapping a row ends the screen with a result. initView builds the adapter over mList, and
 * initData's subscriber later refills that same list and notifies the adapter, so initView must
 * have run before the first response is delivered.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.Adapter.BankAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.Http.ApiException;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.BankModel;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import java.util.ArrayList;
import java.util.List;

import muan.com.utils.Tools.MessageUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bank picker of the cash-out screen: lists the banks the server accepts, and a tap returns the
 * bank's name to the caller as the COMMON_INTENT_STR extra, with result code COMMON_RES_CODE.
 */
public class BankActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.recy_bank)
    RecyclerView recyBank;

    BankAdapter mAdapter;
    List<BankModel> mList = new ArrayList<>();

    @Override
    public void initData() {
        // The request runs on an io thread because of subscribeOn. Since observeOn comes before
        // map, ResponseFunc's unwrapping and all subscriber callbacks run on the main thread,
        // which is what lets onNext touch the adapter.
        HttpHelper.getInstance()
                .getRetrofitService(this)
                .getBankList(new CreatMap.Builder(this).build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<List<BankModel>>())
                .subscribe(new Subscriber<List<BankModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResponseFunc has already shown the server's own message.
                        if (!(e instanceof ApiException)) {
                            // Any other failure, a lost connection for one, gets the generic
                            // message, and the list keeps the rows it already had.
                            MessageUtils.alertMessageCENTER(getString(R.string.bank_load_fail));
                        }
                    }

                    @Override
                    public void onNext(List<BankModel> o) {
                        // Clearing first makes a repeated load replace the rows instead of
                        // appending to them; a null body leaves the list empty.
                        mList.clear();
                        if (o != null) {
                            mList.addAll(o);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initView() {
        titleMiddle.setText(getString(R.string.bank_select));
        recyBank.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed mList itself, the object that onNext clears and refills.
        mAdapter = new BankAdapter(mList, this);
        mAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<BankModel>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position, BankModel item) {
                // CashActivity takes any returned data as the chosen bank and shows this name.
                setResult(FinalTools.COMMON_RES_CODE,
                        new Intent().putExtra(FinalTools.COMMON_INTENT_STR, item.getBank_name()));
                // Finishing right after setResult hands the name to the caller's onActivityResult.
                finish();
            }
        });
        recyBank.setAdapter(mAdapter);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bank;
    }

    @OnClick(R.id.title_left)
    public void onViewClicked(View view) {
        // The binding routes only title_left here, so any other id does nothing.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }
}
