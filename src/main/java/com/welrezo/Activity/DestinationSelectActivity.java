/*
 * Lets the user pick a trip destination from AMap place results and hands its name back to the
 * caller. When the screen opens, initData runs a POI search for a few category keywords in the
 * shared city FinalTools.CUURENT_CITY. Typing in the name field replaces those rows with input
 * tips limited to the city shown in tvCityselect. Both callbacks clear and refill the single mList
 * behind one adapter, so whichever answer arrives last is what is shown. Choosing a city in the
 * city list updates the shared city and the label and reruns the POI search; tapping a row returns
 * its name with COMMON_RES_CODE and finishes.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welrezo.Adapter.EndPointAdapter;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.Model.EndPointBean;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;

import java.util.ArrayList;
import java.util.List;

import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Widget.CityList.CityListView;
import muan.com.utils.Widget.CityList.CityOnClickListener;

//目的地选择页面
public class DestinationSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher {


    @BindView(R.id.tv_cityselect)
    TextView tvCityselect;
    @BindView(R.id.et_endname)
    EditText etEndname;
    @BindView(R.id.tv_destselect_cancel)
    TextView tvDestselectCancel;
    @BindView(R.id.recv_end)
    RecyclerView recvEnd;
    @BindView(R.id.citylist)
            CityListView mCityView;

    PoiSearch.Query poiQuery;
    PoiSearch poiSearch;
    EndPointAdapter mAdatper;
    /**
     * The adapter's backing list; both search callbacks mutate it in place and then notify, so it
     * must not be reassigned.
     */
    List<EndPointBean> mList = new ArrayList<>();

    @Override
    public void initData() {
        // "|" joins several keywords into one query with an empty type filter; one page of up to
        // 20 results is requested.
        poiQuery = new PoiSearch.Query("商务|美食|小区|商场", "", FinalTools.CUURENT_CITY);
        poiQuery.setPageNum(1);
        poiQuery.setPageSize(20);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void initView() {
        recvEnd.setLayoutManager(new LinearLayoutManager(this));
        etEndname.addTextChangedListener(this);
        mAdatper = new EndPointAdapter(mList, this);
        mAdatper.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<EndPointBean>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position, EndPointBean item) {
                // Only the name goes back to the caller; the address and coordinates held in the
                // bean are dropped.
                setResult(FinalTools.COMMON_RES_CODE, new Intent().putExtra(FinalTools.COMMON_INTENT_STR, item.getEndName()));
                finish();
            }
        });
        recvEnd.setAdapter(mAdatper);
        mCityView.setCityClickListener(new CityOnClickListener() {
            @Override
            public void onCityClick(String cityName) {
                // The field is static, so any other screen that reads CUURENT_CITY afterwards sees
                // the newly chosen city.
                FinalTools.CUURENT_CITY = cityName;
                tvCityselect.setText(FinalTools.CUURENT_CITY);
                // initData builds a fresh query and PoiSearch for the new city on every city
                // click.
                initData();
                mCityView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_destinationselect;
    }

    @OnClick({R.id.tv_cityselect, R.id.tv_destselect_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cityselect: {
                // The same label both opens and closes the city list.
                mCityView.setVisibility(mCityView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            break;
            case R.id.tv_destselect_cancel: {
                finish();
            }
            break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // Cleared before the code check, so a failed search empties any rows shown before.
        mList.clear();
        // A failed search carries no result, so the list is left empty.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            for (PoiItem item : result.getPois()) {
                mList.add(new EndPointBean(item.getTitle(), item.getSnippet(),item.getLatLonPoint()));
            }
        }
        mAdatper.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on every edit, so each keystroke starts its own async tips request; replies can
        // land out of order, and the last to arrive fills the list. Clearing the field also sends
        // a query, with empty text.
        String newText = editable.toString().trim();                // 取得编辑框用户输入的内容
        // The city comes from the label text, not from CUURENT_CITY; the two are set together only
        // in onCityClick.
        InputtipsQuery inputquery = new InputtipsQuery(newText, tvCityselect.getText().toString());                // 把用户输入的内容和用户选择的城市传入查询
        inputquery.setCityLimit(true);                              // 限制在当前城市
        Inputtips inputTips = new Inputtips(DestinationSelectActivity.this, inputquery);
        inputTips.setInputtipsListener(DestinationSelectActivity.this);
        inputTips.requestInputtipsAsyn();


    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        // Cleared before the code check; the adapter is told of the new list whatever the answer.
        mList.clear();
        // Any non-success code shows a not-found toast and leaves the list empty.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // 填充推荐地点列表
            if (list != null) {
                int listSize = list.size();
                for (int i = 0; i < listSize; i++) {                                    // 转换对象集合
                    Tip tip = list.get(i);
                    // Null entries in the tips list are skipped rather than added.
                    if (tip == null) {
                        continue;
                    } else {
                        mList.add(new EndPointBean(list.get(i).getName()
                                , list.get(i).getDistrict()
                                , list.get(i).getPoint()));
                    }
                }
            }
        } else {
            MessageUtils.alertLongMessageCENTER("未找到相关位置");
        }
        mAdatper.notifyDataSetChanged();
    }
}
