/*
 * Binds DestinationSelectActivity's views: each required view is looked up in the given root and
 * stored in the target's field. Clicks on the city label and on the cancel text are routed through
 * a debouncing listener to onViewClicked. Those two clickable views are also kept here so that
 * unbind can detach their listeners. unbind then nulls every bound target field and the target
 * reference; calling it a second time throws IllegalStateException.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

import muan.com.utils.Widget.CityList.CityListView;

public class DestinationSelectActivity_ViewBinding<T extends DestinationSelectActivity>
        implements Unbinder {
    protected T target;

    /**
     * The city label, kept so unbind can remove its click listener.
     */
    private View view2131624043;

    /**
     * The cancel text, kept for the same reason.
     */
    private View view2131624045;

    @UiThread
    public DestinationSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source,
                R.id.tv_cityselect, "field 'tvCityselect' and method 'onViewClicked'");
        target.tvCityselect = Utils.castView(view,
                R.id.tv_cityselect, "field 'tvCityselect'", TextView.class);
        view2131624043 = view;
        // The debouncing listener suppresses rapid repeat taps before calling the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etEndname = Utils.findRequiredViewAsType(source,
                R.id.et_endname, "field 'etEndname'", EditText.class);
        view = Utils.findRequiredView(source,
                R.id.tv_destselect_cancel, "field 'tvDestselectCancel' and method 'onViewClicked'");
        target.tvDestselectCancel = Utils.castView(view,
                R.id.tv_destselect_cancel, "field 'tvDestselectCancel'", TextView.class);
        view2131624045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recvEnd = Utils.findRequiredViewAsType(source,
                R.id.recv_end, "field 'recvEnd'", RecyclerView.class);
        target.mCityView = Utils.findRequiredViewAsType(source,
                R.id.citylist, "field 'mCityView'", CityListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCityselect = null;
        target.etEndname = null;
        target.tvDestselectCancel = null;
        target.recvEnd = null;
        target.mCityView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131624043.setOnClickListener(null);
        view2131624043 = null;
        view2131624045.setOnClickListener(null);
        view2131624045 = null;

        this.target = null;
    }
}
