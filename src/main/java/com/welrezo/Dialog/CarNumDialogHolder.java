/*
 * Dialog holder for entering a plate number: a wheel supplies the prefix, an edit text supplies
 * the rest, and getCarNum joins them. Only the one-argument constructor loads the wheel from the
 * ecarnum array and listens for selections; with the other constructors the prefix stays at its
 * default.
 */
package com.welrezo.Dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welrezo.R;
import com.welrezo.Widget.WheelView.WheelView;

import java.util.ArrayList;
import java.util.Arrays;

public class CarNumDialogHolder extends DialogHolder {
    @BindView(R.id.et_dialog_content)
    public EditText dialogContent;
    @BindView(R.id.tv_dialog_cancel)
    public TextView cancleBtn;
    @BindView(R.id.tv_dialog_sure)
    public TextView commitBtn;
    @BindView(R.id.tv_dialog_title)
    public TextView dialogTitle;
    @BindView(R.id.wheel_carnum)
    public WheelView wheelViewCarnum;
    public String carNum="沪";

    public CarNumDialogHolder(Activity mActivity) {
        super(mActivity, R.layout.dialog_carnum);
        //初始化数据,对话框滚轮
        wheelViewCarnum.setData(getData(mActivity));
        //设置车牌前缀的选择监听
        wheelViewCarnum.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Both callbacks store the text, so the prefix follows the wheel while it scrolls
                // as well as when it stops.
                carNum = text;
            }

            @Override
            public void selecting(int id, String text) {
                carNum = text;
            }
        });
    }
    public CarNumDialogHolder(Activity mActivity, int layout) {
        super(mActivity, layout);
    }
    public CarNumDialogHolder(Activity mActivity, int layoutId, int gravity) {
        super(mActivity, layoutId, gravity);
    }

    public String getCarNum(){
        // Example: prefix A and typed 12345 give A12345; nothing is checked, so empty input
        // returns only the prefix.
        return  carNum+dialogContent.getText().toString();
    }

    /**
     * 车牌前缀滚轮数据
     * @param context
     * @return
     */
    private ArrayList<String> getData(Context context) {
        ArrayList<String> templist = new ArrayList<>();
        templist.addAll(Arrays.asList(context.getResources().getStringArray(R.array.ecarnum)));
        return templist;
    }
}
