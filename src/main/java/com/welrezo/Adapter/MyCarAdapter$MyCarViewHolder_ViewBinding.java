/*
 * Fills a car row holder's plate, status and type texts and its check mark image from the row
 * view, and nulls them on unbind. MyCarAdapter writes all four fields when it binds a row.
 */
package com.welrezo.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

/**
 * Binds the car row's views by id. Each one must exist in the layout, or binding throws.
 */
public class MyCarAdapter$MyCarViewHolder_ViewBinding<T extends MyCarAdapter.MyCarViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCarAdapter$MyCarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // The check mark is the only image in the row. The typed lookup throws if iv_checked is
    // missing or is not an ImageView.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarPlate = null;
    target.tvCarStatus = null;
    target.tvCarType = null;
    target.ivChecked = null;

    this.target = null;
  }
}
