/*
 * Shows a list of CityModel entries beside a letter side bar, where touching a letter scrolls the
 * list to the first entry whose nameSort equals that letter. initView wires the RecyclerView,
 * adapter and letter bar once. setList then refills the shared list and rebuilds the
 * letter-to-position map. Item clicks pass the entry's city name to the listener set through
 * setCityClickListener.
 */
package com.welrezo.Widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrezo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;
import muan.com.utils.Widget.CityList.CityAdapter;
import muan.com.utils.Widget.CityList.CityModel;
import muan.com.utils.Widget.CityList.CityOnClickListener;
import muan.com.utils.Widget.CityList.MyLetterListView;
import muan.com.utils.Widget.NoScrollLinearlayoutManager;

/**
 * Description:车辆类型
 */

public class CarTypeListView extends LinearLayout implements MyLetterListView.OnTouchingLetterChangedListener{
    View rootView;
    RecyclerView recyCity;
    //右边字母栏
    private MyLetterListView letterListView;
    //数据库对象
    private SQLiteDatabase database;
    /**
     * The adapter holds this same list instance, created in initView. setList therefore changes it
     * in place with clear and addAll; assigning a new list here would leave the adapter showing
     * the old one.
     */
    public List<CityModel> mList=new ArrayList<>();
    CityAdapter mAdapter;

    /**
     * Maps each nameSort key to the position of the first entry in its run.
     */
    private HashMap<String, Integer> alphaIndexer;
    public CarTypeListView(Context context) {
        super(context);
    }

    public CarTypeListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CarTypeListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private CityOnClickListener mListener;
    public void setCityClickListener(CityOnClickListener listener){mListener=listener;}
    private void initView(final Context context, @Nullable AttributeSet attrs) {
        // Inflated without a parent and then attached by addView at the end of initView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_cityview, null);
        recyCity= (RecyclerView) rootView.findViewById(R.id.recy_cityname);
        letterListView= (MyLetterListView) rootView.findViewById(R.id.letterview);
        letterListView.setOnTouchingLetterChangedListener(this);
        recyCity.setLayoutManager(new NoScrollLinearlayoutManager(context));
        mList=new ArrayList<>();
        alphaIndexer = new HashMap<>();
        mAdapter=new CityAdapter(mList,context);
        // mListener is read at click time, so setCityClickListener works whether it is called
        // before or after this wiring.
        mAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<CityModel>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, CityModel cityModel) {
                if (mListener != null) {
                    mListener.onCityClick(cityModel.getCityName());
                }
            }
        });
        recyCity.setAdapter(mAdapter);
        addView(rootView);
    }
    /**
     * Equal keys should be adjacent, so the list is expected to be sorted by nameSort. If they are
     * not, a later run overwrites the earlier start: keys A,B,A give A→2, not 0.
     */
    public void setList(List<CityModel> mlist) {
        mList.clear();
        alphaIndexer.clear();
        mList.addAll(mlist);
        for(int i = 0; i < mList.size(); i++) {
            String currentStr = mList.get(i).getNameSort();
            // The first entry is compared against " ", so it starts a run unless its own key is "
            // ".
            String previewStr = (i - 1) >= 0 ? mList.get(i - 1).getNameSort() : " ";
            if(!previewStr.equals(currentStr)) {
                String name = mList.get(i).getNameSort();
                // Records the index where each new key run begins, e.g. keys A,A,B give A→0 and
                // B→2. The map is cleared first, so only the keys of this list are kept.
                alphaIndexer.put(name, i);
            }
        }
        // Needed because the adapter shares mList and is not told of the in-place change
        // otherwise.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // Letters with no matching key are ignored, so the list does not move.
        if(alphaIndexer.get(letter) != null) {
            int position = alphaIndexer.get(letter);
            recyCity.scrollToPosition(position);
        }
    }
}
