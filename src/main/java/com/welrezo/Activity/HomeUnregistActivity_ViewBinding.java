/*
 * Connects a HomeUnregistActivity to its inflated layout. The constructor looks up each required
 * view in source by id and casts it into the matching target field. For the three clickable views
 * it also attaches a debouncing listener that passes the clicked view to target.onViewClicked, and
 * keeps that view in a private field so unbind can detach the listener later. Build it once on the
 * UI thread after the layout exists. unbind may then be called once; a second call throws.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

public class HomeUnregistActivity_ViewBinding<T extends HomeUnregistActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; unbind treats null as a sign that
     * the bindings were already cleared.
     */
    protected T target;

    private View titleLeftView;
    private View titleRightView;
    private View rlUnregistView;

    @UiThread
    public HomeUnregistActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message thrown when the id is
        // missing from source or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
        titleLeftView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on the title's
        // left image reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivUnregistBg = Utils.findRequiredViewAsType(source, R.id.iv_unregist_bg, "field 'ivUnregistBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_unregist, "field 'rlUnregist' and method 'onViewClicked'");
        target.rlUnregist = Utils.castView(view, R.id.rl_unregist, "field 'rlUnregist'", RelativeLayout.class);
        rlUnregistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyProblem = Utils.findRequiredViewAsType(source, R.id.recy_problem, "field 'recyProblem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeft = null;
        target.titleMiddle = null;
        target.titleRight = null;
        target.ivUnregistBg = null;
        target.rlUnregist = null;
        target.recyProblem = null;

        // Listeners are removed through the kept views rather than the target fields, because
        // those fields were set to null just above.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        rlUnregistView.setOnClickListener(null);
        rlUnregistView = null;

        this.target = null;
    }
}
