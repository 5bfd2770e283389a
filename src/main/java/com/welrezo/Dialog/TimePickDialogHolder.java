/*
 * Dialog holder for picking a time, with a TimePicker, a title and cancel and confirm buttons,
 * filled when DialogHolder's constructor binds the inflated layout. The one-argument form uses
 * dialog_timepick, and a layout passed to the other forms must hold the same four ids.
 */
package com.welrezo.Dialog;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.R;
import com.welrezo.Widget.WheelView.TimePicker;

public class TimePickDialogHolder extends DialogHolder {
    @BindView(R.id.tp_dialog_content)
    public TimePicker tpDialogContent;
    @BindView(R.id.tv_dialog_cancel)
    public TextView tvDialogCancel;
    @BindView(R.id.tv_dialog_sure)
    public TextView tvDialogSure;
    @BindView(R.id.tv_dialog_title)
    public TextView tvDialogTitle;

    public TimePickDialogHolder(Activity mActivity, int layout, int gravity) {
        super(mActivity, layout, gravity);
    }
    public TimePickDialogHolder(Activity mActivity, int layout) {
        super(mActivity, layout);
    }
    public TimePickDialogHolder(Activity mActivity ) {
        super(mActivity, R.layout.dialog_timepick);
    }
}
