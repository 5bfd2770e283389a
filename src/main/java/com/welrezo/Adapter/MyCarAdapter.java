package com.welrezo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.Model.UserInfoBean;
import com.welrezo.R;

import java.util.List;

/**
 * Lists the driver's cars (plate, review state, brand, model and colour) and marks one of them as
 * selected.
 */
public class MyCarAdapter extends BaseRecyclerView<UserInfoBean.CarBean, MyCarAdapter.MyCarViewHolder> {
    /**
     * Index of the selected row. The first row is selected at first, and an index outside the list
     * marks no row.
     */
    private int selectPostion = 0;

    public MyCarAdapter(List<UserInfoBean.CarBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_mycar);
    }

    @Override
    public MyCarViewHolder createViewHolder(View v) {
        return new MyCarViewHolder(v);
    }

    @Override
    public void baseOnBingViewHolder(MyCarViewHolder holder, int position, UserInfoBean.CarBean carBean) {
        holder.tvCarPlate.setText(carBean.getCar_plate());
        // Status "0" is under review and "-1" refused; any other value is approved.
        if ("0".equals(carBean.getStatus())) {
            holder.tvCarStatus.setText(mContext.getString(R.string.car_status_review));
        } else if ("-1".equals(carBean.getStatus())) {
            holder.tvCarStatus.setText(mContext.getString(R.string.car_status_refused));
        } else {
            holder.tvCarStatus.setText(mContext.getString(R.string.car_status_passed));
        }
        // For example, brand "B", model null and colour "Red" give "B Red". If all three are
        // missing, the text is empty.
        holder.tvCarType.setText(join(carBean.getCar_brand(), carBean.getCar_model(), carBean.getCar_color()));
        // Both branches set the tick's visibility, because recycled holders keep the state of the
        // row they showed before.
        holder.ivChecked.setVisibility(selectPostion == position ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The parts that are given, separated by spaces.
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && part.length() > 0) {
                // A space goes only between two kept parts, so the result never starts or ends
                // with a space. No parts gives "".
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Marks row i as the selected car and redraws every row, because the old and new selected rows
     * both change.
     */
    public void setSelectPostion(int i) {
        // The value is stored without a range check. Any index outside the list, such as -1,
        // clears the tick on every row.
        selectPostion = i;
        notifyDataSetChanged();
    }

    /**
     * The binding writes these fields directly, so they must not be private.
     */
    class MyCarViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_car_plate)
        TextView tvCarPlate;
        @BindView(R.id.tv_car_status)
        TextView tvCarStatus;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.iv_checked)
        ImageView ivChecked;

        public MyCarViewHolder(View itemView) {
            super(itemView);
        }
    }

}
