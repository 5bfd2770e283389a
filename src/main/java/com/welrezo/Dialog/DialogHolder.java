/*
 * Base for dialog holders. Each constructor inflates the layout with no parent, builds a Dialog
 * around it through DialogUtils, then binds the annotated fields of the runtime subclass to the
 * inflated root. Binding comes last because it needs mRootView. It still runs before any subclass
 * constructor body, so subclasses may use their bound views there.
 */
package com.welrezo.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

public class DialogHolder {
    public Activity mActivity;
    public Dialog mDialog;
    public View mRootView;
    public DialogHolder(Activity mActivity,int layoutId) {
        this.mActivity = mActivity;
        this.mRootView = View.inflate(mActivity, layoutId, null);
        this.mDialog = DialogUtils.createDialog(mActivity, mRootView);
        ButterKnife.bind(this, mRootView);
    }
    public  DialogHolder(Activity mActivity, int layoutId,int sTyle,int gravity){
        this.mActivity = mActivity;
        this.mRootView = View.inflate(mActivity, layoutId, null);
        this.mDialog = DialogUtils.createDialog(mActivity, mRootView,sTyle,gravity);
        // Keeps the window an application window on the activity's token (a toast-type window is
        // refused for apps); this applies only to the four-argument constructor.
        this.mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        ButterKnife.bind(this, mRootView);
    }
    public DialogHolder(Activity mActivity, int layoutId, int gravity) {
        this.mActivity = mActivity;
        this.mRootView = View.inflate(mActivity, layoutId, null);
        this.mDialog = DialogUtils.createDialog(mActivity, mRootView, gravity);

        ButterKnife.bind(this, mRootView);
    }
    /**
     * Overloads resolve by argument type: (activity, id, 1, 2) picks the sTyle constructor, while
     * a float fourth argument such as 0.9f picks this widthRate one.
     */
    public DialogHolder(Activity mActivity, int layoutId, int gravity, float widthRate) {
        this.mActivity = mActivity;
        this.mRootView = View.inflate(mActivity, layoutId, null);
        this.mDialog = DialogUtils.createDialog(mActivity, mRootView, gravity,widthRate);

        ButterKnife.bind(this, mRootView);
    }

}
