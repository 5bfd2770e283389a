/*
 * Stores a view as the root and binds this object's annotated view fields to it.
 */
package com.welrezo.BaseClazz;

import android.view.View;

import butterknife.ButterKnife;

public class BasisViewHolder {
    public View mRootView;
    public BasisViewHolder(View view){
        mRootView=view;
        ButterKnife.bind(this,view);
    }
}
