/*
 * Fills city rows for a RecyclerView: the base class inflates view_city_list_item,
 * createViewHolder finds the letter and name views, and baseOnBingViewHolder fills them. Header
 * letters are worked out by comparing against the previous entry of the same list given to the
 * base class.
 */
package muan.com.utils.Widget.CityList;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.R;

import java.util.List;

import muan.com.utils.BaseClazz.BaseRecyclerView;

/**
 * Rows of a city list: the city name, with its letter as a header above the first city of each
 * letter. The list is expected sorted by letter.
 */
public class CityAdapter extends BaseRecyclerView<CityModel, CityAdapter.CityViewHolder> {
    private final List<CityModel> mCities;

    public CityAdapter(List<CityModel> mList, Context mContext) {
        super(mList, mContext, R.layout.view_city_list_item);
        this.mCities = mList;
    }

    @Override
    public CityViewHolder createViewHolder(View v) {
        return new CityViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(CityViewHolder holder, int position, CityModel cityModel) {
        String letter = cityModel.getNameSort();
        // Row 0 compares against null, so it always shows a letter it has; e.g. letters A, A, B
        // give headers on rows 0 and 2 only.
        String previous = position > 0 ? mCities.get(position - 1).getNameSort() : null;
        if (letter != null && !letter.equals(previous)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(letter);
        } else {
            // Holders are recycled, so the header must be hidden explicitly or an earlier row's
            // letter would stay visible.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(cityModel.getCityName());
    }

    public static class CityViewHolder extends BaseRecyclerViewHolder {
        TextView tvLetter;
        TextView tvName;

        public CityViewHolder(View itemView) {
            super(itemView);
            tvLetter = (TextView) itemView.findViewById(R.id.tv_city_letter);
            tvName = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }
}
