/*
 * Dialog holder for one text entry, with a title, an edit text and cancel and confirm buttons,
 * filled when DialogHolder's constructor binds the inflated layout.
 */
package com.welrezo.Dialog;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.R;

public class PerinfoDialogHolder extends DialogHolder {
    @BindView(R.id.et_dialog_content)
    public EditText dialogContent;
    @BindView(R.id.tv_dialog_cancel)
    public TextView cancleBtn;
    @BindView(R.id.tv_dialog_sure)
    public TextView commitBtn;
    @BindView(R.id.tv_dialog_title)
    public TextView dialogTitle;

    public PerinfoDialogHolder(Activity mActivity, int layout, int gravity) {
        super(mActivity, layout, gravity);
    }
    /**
     * Uses dialog_perinfo by default; a layout passed to the other forms must hold the same four
     * ids.
     */
    public PerinfoDialogHolder(Activity mActivity ) {
        super(mActivity, R.layout.dialog_perinfo);
    }
    public PerinfoDialogHolder(Activity mActivity, int layout) {
        super(mActivity, layout);
    }
}
