/*
 * Shows the user's orders of two kinds in one RecyclerView, with one list and one adapter per
 * kind, each adapter with its own click routing. initData starts both downloads. Each download
 * fetches pages one after another and appends them to its list. The tabs only swap which adapter
 * the RecyclerView uses, so both lists stay loaded and switching does not refetch. Tapping an
 * order opens the screen that matches its status string and passes along the order's id or serial
 * number.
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

import com.welrezo.Adapter.OrderListAdapter;
import com.welrezo.Adapter.OrderListQcarAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.ResponseFunc;
import com.welrezo.Model.PCOrderListBean;
import com.welrezo.Model.QcarOrderListBean;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import java.util.ArrayList;
import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;
import muan.com.utils.Tools.MessageUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.recv_only)
    RecyclerView recvOnly;
    @BindView(R.id.tv_orderq)
    TextView tvTypeQcar;
    @BindView(R.id.tv_orderp)
    TextView tvTypePcar;

    /**
     * These lists back the adapters below. The download callbacks append to them in place and then
     * notify the matching adapter.
     */
    List<PCOrderListBean> mList = new ArrayList<>();
    List<QcarOrderListBean> mListQcar = new ArrayList<>();

    OrderListAdapter mAdapter;
    OrderListQcarAdapter mAdapter2;


    @Override
    public void initData() {
        // Both kinds are requested from page 1, and each chain then requests its later pages by
        // itself.
        getOrderListQcar(1);
        getOrderList(1);
    }

    @Override
    public void initView() {
        titleMiddle.setText(R.string.me_route);
        recvOnly.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderListAdapter(mList,this);
        mAdapter2 = new OrderListQcarAdapter(mListQcar,this);

        // The Qcar list is shown first. tv_orderp and tv_orderq swap adapters later.
        recvOnly.setAdapter(mAdapter2);

        mAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<PCOrderListBean>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position, PCOrderListBean data) {
                // Status is compared as a string, so a value outside the listed cases opens
                // nothing. This adapter passes on order_id.
                switch (data.getOrder_status()){
                    case "1":
                        startActivity(new Intent(OrderListActivity.this,WaitPeopleActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,data.getOrder_id()));
                        break;
                    case "0":
                        startActivity(new Intent(OrderListActivity.this,HomeActivity.class));
                        break;
                    case "2":
                    case "3":
                        startActivity(new Intent(OrderListActivity.this,OnTheWayActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,data.getOrder_id()));
                        break;
                    case "4":
                        startActivity(new Intent(OrderListActivity.this,WaitMoneyActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,data.getOrder_id()).putExtra(FinalTools.MODE_TAG,FinalTools.MODE_TAG_PCAR));
                        break;
                    // The three negative statuses all show the same cancel_order message instead
                    // of opening a screen.
                    case "-1":
                    case "-2":
                    case "-3":
                        MessageUtils.alertLongMessageCENTER(getString(R.string.cancel_order));
                        break;
                }
            }
        });
        mAdapter2.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<QcarOrderListBean>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position, QcarOrderListBean data) {
                // Same routing as the other adapter, but it passes order_sn. Here status 4 goes to
                // ForGetCarFeeActivity, 5 goes to WaitMoneyActivity with the Qcar mode tag, and 6
                // does nothing.
                switch (data.getOrder_status()){
                    case "1":
                        startActivity(new Intent(OrderListActivity.this,WaitPeopleQcarActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,data.getOrder_sn()));
                        break;
                    case "0":
                        startActivity(new Intent(OrderListActivity.this,HomeActivity.class));
                        break;
                    case "2":
                    case "3":
                        startActivity(new Intent(OrderListActivity.this,OntheWayQcarActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,data.getOrder_sn()));
                        break;
                    case "4":
                        startActivity(new Intent(OrderListActivity.this,ForGetCarFeeActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,data.getOrder_sn()).putExtra(FinalTools.MODE_TAG,FinalTools.MODE_TAG_QCAR));
                        break;
                    case "5":
                        startActivity(new Intent(OrderListActivity.this,WaitMoneyActivity.class).putExtra(FinalTools.COMMON_INTENT_STR,data.getOrder_sn()).putExtra(FinalTools.MODE_TAG,FinalTools.MODE_TAG_QCAR));
                        break;
                    case "6":
                        break;
                    case "-1":
                    case "-2":
                    case "-3":
                        MessageUtils.alertLongMessageCENTER(getString(R.string.cancel_order));
                        break;
                }

            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_orderlist;
    }

    /**
     * One handler covers the back image and the two tabs. A tab click only replaces the adapter,
     * so each list keeps its loaded items.
     */
    @OnClick({R.id.title_left, R.id.tv_orderq, R.id.tv_orderp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.tv_orderq:
                recvOnly.setAdapter(mAdapter2);
                break;
            case R.id.tv_orderp:
                recvOnly.setAdapter(mAdapter);
                break;
        }
    }

    private  void getOrderList(final int page)
    {
        // The request runs on an io thread and the result is delivered on the main thread, where
        // the list and adapter are touched. Every call asks for status "0"; only the page changes.
        // The subscription is added to mSubscriptions from BaseActivity.
        mSubscriptions.add(HttpHelper.getInstance().getRetrofitService(this).getPcOrderList(new CreatMap.Builder()
                .addParams("status","0")
                .addParams("page",page+"")
                .build()
                .getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<List<PCOrderListBean>>())
                .subscribe(new Subscriber<List<PCOrderListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed page ends the chain and is shown.
                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }


                    @Override
                    public void onNext(List<PCOrderListBean> o) {
                        // The next page is requested only while page is at most 2 and this one
                        // returned items. So at most pages 1, 2 and 3 are fetched: a non-empty
                        // page 1 leads to 2, a non-empty page 2 leads to 3, and page 3 stops. An
                        // empty page stops the chain earlier.
                        if(page<=2&&o!=null&&o.size()>0) {
                            getOrderList(page + 1);
                        }
                            // This append runs after the next request has started. The next result
                            // is delivered on the main thread only after this callback returns, so
                            // pages are appended in order.
                            mList.addAll(o);
                            mAdapter.notifyDataSetChanged();

                    }
                }));
    }
    private  void getOrderListQcar(final int page)
    {
        // Mirrors getOrderList for the other order kind, feeding mListQcar and mAdapter2 with the
        // same status and page parameters.
        mSubscriptions.add(HttpHelper.getInstance().getRetrofitService(this).getQcarOrderList(new CreatMap.Builder()
                .addParams("status","0")
                .addParams("page",page+"")
                .build()
                .getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new ResponseFunc<List<QcarOrderListBean>>())
                .subscribe(new Subscriber<List<QcarOrderListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseFunc.alertError(e);
                    }


                    @Override
                    public void onNext(List<QcarOrderListBean> o) {
                        // Same three-page limit as getOrderList: pages 1 and 2 trigger the next
                        // request only when they returned items.
                        if(page<=2&&o!=null&&o.size()>0) {
                            getOrderListQcar(page + 1);
                        }
                        mListQcar.addAll(o);
                        mAdapter2.notifyDataSetChanged();

                    }
                }));
    }

}
