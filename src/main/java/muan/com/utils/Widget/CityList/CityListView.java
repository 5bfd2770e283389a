package muan.com.utils.Widget.CityList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrezo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;
import muan.com.utils.Widget.NoScrollLinearlayoutManager;

/**
 * The city picker: the cities shipped with the app (string-array {@code city_list}, items
 * "letter,name") grouped by the initial letter of their pinyin, with a letter bar on the right.
 * A letter scrolls the list to its first city; a tapped city's name goes to the
 * CityOnClickListener.
 */
public class CityListView extends LinearLayout implements MyLetterListView.OnTouchingLetterChangedListener {
    private RecyclerView recyCity;
    private MyLetterListView letterListView;
    private final List<CityModel> mList = new ArrayList<>();
    private CityAdapter mAdapter;
    /** First position of each letter in mList. */
    private final HashMap<String, Integer> alphaIndexer = new HashMap<>();
    private CityOnClickListener mListener;

    public CityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setCityClickListener(CityOnClickListener listener) {
        mListener = listener;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.custom_cityview, this, true);
        recyCity = (RecyclerView) findViewById(R.id.recy_cityname);
        letterListView = (MyLetterListView) findViewById(R.id.letterview);
        letterListView.setOnTouchingLetterChangedListener(this);
        recyCity.setLayoutManager(new NoScrollLinearlayoutManager(context));
        // The adapter is given mList itself, so setList must refill this list in place rather than
        // assign a new one.
        mAdapter = new CityAdapter(mList, context);
        mAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<CityModel>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, CityModel cityModel) {
                if (mListener != null) {
                    // Only the name is passed on; the letter group is not.
                    mListener.onCityClick(cityModel.getCityName());
                }
            }
        });
        recyCity.setAdapter(mAdapter);
        // Runs last, once the adapter exists, since setList notifies it.
        setList(loadCities(context));
    }

    /**
     * Reads the shipped cities, ordered by letter (the array's order kept within a letter).
     */
    private static List<CityModel> loadCities(Context context) {
        List<CityModel> cities = new ArrayList<>();
        for (String item : context.getResources().getStringArray(R.array.city_list)) {
            String[] parts = item.split(",");
            // An item without exactly one comma, e.g. a name that itself holds a comma, is dropped
            // without notice.
            if (parts.length == 2) {
                // The letter is upper-cased to match the letter bar's A-Z keys looked up in
                // alphaIndexer.
                cities.add(new CityModel(parts[1].trim(), parts[0].trim().toUpperCase()));
            }
        }
        // Collections.sort is stable, so cities of one letter keep the array's order and stay next
        // to each other, as setList requires.
        Collections.sort(cities, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel a, CityModel b) {
                return a.getNameSort().compareTo(b.getNameSort());
            }
        });
        return cities;
    }

    /**
     * Shows the given cities, which must be sorted by letter.
     */
    private void setList(List<CityModel> list) {
        mList.clear();
        mList.addAll(list);
        alphaIndexer.clear();
        for (int i = 0; i < mList.size(); i++) {
            String letter = mList.get(i).getNameSort();
            // Keeps only the first position per letter; in an unsorted list a letter would jump to
            // whichever of its cities came first.
            if (!alphaIndexer.containsKey(letter)) {
                alphaIndexer.put(letter, i);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // Offset 0 puts the letter's first city at the top of the list, even when it is already in
        // view.
        Integer position = alphaIndexer.get(letter);
        // Letters with no city are ignored.
        if (position != null) {
            ((NoScrollLinearlayoutManager) recyCity.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
