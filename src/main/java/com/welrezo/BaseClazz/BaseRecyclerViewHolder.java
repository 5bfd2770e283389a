package com.welrezo.BaseClazz;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row holder whose annotated views are bound against the row.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        // Binding here sets every subclass's annotated fields before its own constructor body
        // runs.
        ButterKnife.bind(this, itemView);
    }
}
