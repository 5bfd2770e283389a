/*
 * Connects a JudgeActivity to its inflated layout. The constructor looks up each required view in
 * source by id and casts it into the matching target field. For the title's right text, the rest
 * text and the next button it attaches a debouncing listener that forwards to
 * target.onViewClicked, and keeps each of those views in a private field for unbind. unbind clears
 * the target fields, detaches the listeners and then drops target, so it works once per binding.
 * Construct it on the UI thread.
 */
package com.welrezo.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrezo.R;

public class JudgeActivity_ViewBinding<T extends JudgeActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value makes unbind throw.
     */
    protected T target;

    private View titleRighttextView;
    private View tvRestView;
    private View btNextView;

    @UiThread
    public JudgeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleMiddle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'titleMiddle'", TextView.class);
        View view;
        // findRequiredView and castView are used here instead of findRequiredViewAsType, because
        // the untyped view is also needed to attach the listener and to detach it in unbind.
        view = Utils.findRequiredView(source, R.id.title_righttext, "field 'titleRighttext' and method 'onViewClicked'");
        target.titleRighttext = Utils.castView(view, R.id.title_righttext, "field 'titleRighttext'", TextView.class);
        titleRighttextView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStarpoint = Utils.findRequiredViewAsType(source, R.id.tv_starpoint, "field 'tvStarpoint'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_endpoint, "field 'tvEndpoint'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.recyJudge = Utils.findRequiredViewAsType(source, R.id.recy_judge, "field 'recyJudge'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onViewClicked'");
        target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
        tvRestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The check makes a repeated unbind fail loudly instead of calling setOnClickListener on
        // views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleMiddle = null;
        target.titleRighttext = null;
        target.tvStarpoint = null;
        target.ivArrow = null;
        target.tvEndpoint = null;
        target.tvOrderMoney = null;
        target.recyJudge = null;
        target.tvRest = null;
        target.btNext = null;

        titleRighttextView.setOnClickListener(null);
        titleRighttextView = null;
        tvRestView.setOnClickListener(null);
        tvRestView = null;
        btNextView.setOnClickListener(null);
        btNextView = null;

        // Clearing target last means any later unbind call fails at the null check above.
        this.target = null;
    }
}
