/*
 * Binds the eight views of LineChioceAdapter.LineChioceViewHolder: start and end city and address
 * texts, the fare text, a gap text, the row container and the check image. The constructor looks
 * each one up by id in the row view and assigns it to the holder. unbind nulls all eight and drops
 * the holder, and a second call throws IllegalStateException.
 */
package com.welrezo.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrezo.R;

public class LineChioceAdapter$LineChioceViewHolder_ViewBinding<T extends LineChioceAdapter.LineChioceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LineChioceAdapter$LineChioceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the given class. It fails with an error quoting the field text if the
    // id is absent from the row or holds a different view type.
    target.tvStarpointCity = Utils.findRequiredViewAsType(source, R.id.tv_starpoint_city, "field 'tvStarpointCity'", TextView.class);
    target.tvStarpointName = Utils.findRequiredViewAsType(source, R.id.tv_starpoint_name, "field 'tvStarpointName'", TextView.class);
    target.tvEndpointCity = Utils.findRequiredViewAsType(source, R.id.tv_endpoint_city, "field 'tvEndpointCity'", TextView.class);
    target.tvEndpointName = Utils.findRequiredViewAsType(source, R.id.tv_endpoint_name, "field 'tvEndpointName'", TextView.class);
    target.tvPermoney = Utils.findRequiredViewAsType(source, R.id.tv_permoney, "field 'tvPermoney'", TextView.class);
    target.tv_gap = Utils.findRequiredViewAsType(source, R.id.tv_gap, "field 'tv_gap'", TextView.class);
    // Field names need not match ids: llLine is the view with id rl_item_line, which must be a
    // LinearLayout, and ivSelect is iv_checked.
    target.llLine = Utils.findRequiredViewAsType(source, R.id.rl_item_line, "field 'llLine'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStarpointCity = null;
    target.tvStarpointName = null;
    target.tvEndpointCity = null;
    target.tvEndpointName = null;
    target.tvPermoney = null;
    target.tv_gap = null;
    target.llLine = null;
    target.ivSelect = null;

    this.target = null;
  }
}
