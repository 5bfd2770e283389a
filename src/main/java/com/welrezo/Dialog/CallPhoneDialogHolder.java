/*
 * Call dialog holder with a phone-number text and cancel and confirm buttons, filled when
 * DialogHolder's constructor binds the inflated layout; each constructor only forwards its
 * arguments.
 */
package com.welrezo.Dialog;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.R;

public class CallPhoneDialogHolder extends DialogHolder {
    @BindView(R.id.tv_phonenumber)
    public TextView dialogContent;
    @BindView(R.id.tv_dialog_cancel)
    public TextView cancleBtn;
    @BindView(R.id.tv_dialog_sure)
    public TextView commitBtn;

    public CallPhoneDialogHolder(Activity mActivity, int layout, int gravity) {
        super(mActivity, layout, gravity);
    }
    /**
     * The one-argument form uses dialog_callphone, whose ids these fields need.
     */
    public CallPhoneDialogHolder(Activity mActivity ) {
        super(mActivity, R.layout.dialog_callphone);
    }
    public CallPhoneDialogHolder(Activity mActivity, int layout) {
        super(mActivity, layout);
    }
}
