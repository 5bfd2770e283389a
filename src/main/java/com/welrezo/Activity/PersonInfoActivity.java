/*
 * Lets the user edit profile rows, each a RightEditView, through one of two dialogs. Text rows
 * open a titled input dialog, and confirming replaces the row's right text with what was typed.
 * The two licence rows open a date picker. The picker starts from the row's current text and
 * writes the chosen date back as year-month-day.
 */
package com.welrezo.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Dialog.PerinfoDialogHolder;
import com.welrezo.Dialog.TimePickDialogHolder;
import com.welrezo.R;
import com.welrezo.Widget.RightEditView;

import java.util.Calendar;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.retv_head)
    RightEditView retvHead;
    @BindView(R.id.retv_name)
    RightEditView retvName;
    @BindView(R.id.retv_idcard)
    RightEditView retvIdcard;
    @BindView(R.id.retv_driverlicence)
    RightEditView retvDriverlicence;
    @BindView(R.id.retv_phone)
    RightEditView retvPhone;
    @BindView(R.id.retv_carnumber)
    RightEditView retvCarnumber;
    @BindView(R.id.retv_cartype)
    RightEditView retvCartype;
    @BindView(R.id.retv_carowner)
    RightEditView retvCarowner;
    @BindView(R.id.retv_drivinglicence)
    RightEditView retvDrivinglicence;
    @BindView(R.id.retv_city)
    RightEditView retvCity;

    /**
     * Each field holds the most recently opened dialog and is replaced on every open. The button
     * listeners read the field, so they act on the latest dialog.
     */
    TimePickDialogHolder mDialogHolderTime;
    PerinfoDialogHolder mDialogHolderInfo;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleMiddle.setText("查看个人资料");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_personinfo;
    }

    /**
     * retv_head is registered for clicks but its case is empty, so tapping it has no effect.
     */
    @OnClick({R.id.title_left, R.id.retv_head, R.id.retv_name, R.id.retv_idcard, R.id.retv_driverlicence, R.id.retv_phone, R.id.retv_carnumber, R.id.retv_cartype, R.id.retv_carowner, R.id.retv_drivinglicence, R.id.retv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.retv_head:
                break;
            case R.id.retv_name:
                showInfoDialog(getString(R.string.perinfo_name),retvName);
                break;
            case R.id.retv_idcard:
                showInfoDialog(getString(R.string.perinfo_idcard),retvIdcard);
                break;
            case R.id.retv_driverlicence:
                showTimeDialog(retvDriverlicence);
                break;
            case R.id.retv_phone:
                showInfoDialog(getString(R.string.perinfo_phone),retvPhone);
                break;
            case R.id.retv_carnumber:
                showInfoDialog(getString(R.string.perinfo_carnum),retvCarnumber);
                break;
            case R.id.retv_cartype:
                showInfoDialog(getString(R.string.perinfo_cartype),retvCartype);
                break;
            case R.id.retv_carowner:
                showInfoDialog(getString(R.string.perinfo_carowner),retvCarowner);
                break;
            case R.id.retv_drivinglicence:
                showTimeDialog(retvDrivinglicence);
                break;
            case R.id.retv_city:
                showInfoDialog(getString(R.string.perinfo_city),retvCity);
                break;
        }
    }

    /**
     * A fresh holder is built on each call, so text from an earlier dialog does not carry over.
     * title names the field being edited, and retv is the row that receives the result.
     */
    private void showInfoDialog(String title,final RightEditView retv) {
        mDialogHolderInfo = new PerinfoDialogHolder(this);
        mDialogHolderInfo.dialogTitle.setText(title);
        mDialogHolderInfo.cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogHolderInfo.mDialog.dismiss();
            }
        });
        mDialogHolderInfo.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses. Confirm also copies the input as it is, including an
                // empty string, into the row.
                mDialogHolderInfo.mDialog.dismiss();
                retv.setRightText(mDialogHolderInfo.dialogContent.getText().toString());
            }
        });
        mDialogHolderInfo.mDialog.show();
    }
    private void showTimeDialog(final RightEditView retv) {
        String[] date;
       int year;
       int month;
       int day;
       // A row whose text contains the not-set string starts the picker at today's date. Otherwise
       // its text must be three dash-separated integers, as written by the confirm handler below.
       // Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric part
       // throws NumberFormatException.
       if(retv.getRightText().toString().contains(getString(R.string.perinfo_noset))) {
           Calendar data = Calendar.getInstance();
           year = data.get(Calendar.YEAR);
           // Calendar months start at 0, so 1 is added here to match the 1-12 month parsed from
           // text. Both branches then share the shift back when seeding the picker.
           month = data.get(Calendar.MONTH) + 1;
           day = data.get(Calendar.DAY_OF_MONTH);
       }else
       {
             date = retv.getRightText().toString().split("-");
             year = Integer.parseInt(date[0]);
             month = Integer.parseInt(date[1]);
             day = Integer.parseInt(date[2]);
       }

        mDialogHolderTime = new TimePickDialogHolder(this);
        mDialogHolderTime.tpDialogContent.setDate(year,month -1,day);// 当前1-12月，自己设定0-11月
        mDialogHolderTime.tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogHolderTime.mDialog.dismiss();
            }
        });
        mDialogHolderTime.tvDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogHolderTime.mDialog.dismiss();
                // The picker's 0-based month is turned back into 1-12 and capped at 12: 11 gives
                // 12, and anything higher also gives 12. Values are written without zero padding,
                // which the split above reads back; for example, 3 and 7 give the text year-3-7.
                int month = mDialogHolderTime.tpDialogContent.getmMonth() + 1 <= 12 ? mDialogHolderTime.tpDialogContent.getmMonth()+1 : 12;
                retv.setRightText(mDialogHolderTime.tpDialogContent.getmYear() + "-"
                        + month + "-" + mDialogHolderTime.tpDialogContent.getmDay());
            }
        });
        mDialogHolderTime.mDialog.show();
    }


}
