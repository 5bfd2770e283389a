/*
 * Collects a driver's and a vehicle's details and posts them as one registration request. Rows get
 * their values in several ways: screens started for a result (city picker and two photo uploads)
 * that come back through onActivityResult, a date dialog, a plate dialog, and rows with no click
 * handler that keep whatever text they hold. The Next button runs checkInfo, which stops at the
 * first missing field, and then commitInfo. commitInfo reads every row plus the photo values and
 * car fields held in this activity. The launching intent's COMMON_INTENT_STR value ("1" or "2"
 * from ToRegistCarActivity) chooses the title and is sent as the request's type.
 */
package com.welrezo.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.Dialog.CarNumDialogHolder;
import com.welrezo.Dialog.PerinfoDialogHolder;
import com.welrezo.Dialog.TimePickDialogHolder;
import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Http.UrlConfig;
import com.welrezo.Model.RegistCarBean;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Widget.RightEditView;

import java.util.Calendar;

import muan.com.utils.Tools.MessageUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistCarActivity extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.retv_city)
    RightEditView retvCity;
    @BindView(R.id.retv_driver_name)
    RightEditView etDriverName;
    @BindView(R.id.retv_driving_cardid)
    RightEditView retvDrivingCardid;
    @BindView(R.id.retv_driving_firstday)
    RightEditView retvDrivingFirstday;
    @BindView(R.id.retv_driving_photo)
    RightEditView retvDrivingPhoto;
    @BindView(R.id.retv_moving_owner)
    RightEditView retvMovingOwner;
    @BindView(R.id.retv_moving_num)
    RightEditView retvMovingNum;
    @BindView(R.id.retv_moving_cartype)
    RightEditView retvMovingCartype;
    @BindView(R.id.retv_moving_registday)
    RightEditView retvMovingRegistday;
    @BindView(R.id.retv_moving_photo)
    RightEditView retvMovingPhoto;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Each show method replaces its holder with a new one before wiring listeners that read the
     * field back when clicked.
     */
    PerinfoDialogHolder mDialogHolderInfo;
    TimePickDialogHolder mDialogHolderTime;
    CarNumDialogHolder mDialogHolderCarnum;
    /**
     * Car fields start with these defaults and change only on a 10003 result. commitInfo compares
     * the car type row with car_color + car_model to decide whether to send these fields or split
     * the row text.
     */
    private String car_brand = "黑色";
    private String car_id = "11";
    private String car_model = "奧迪";
    private String car_color = "黑色";
    /**
     * Filled from the upload screens' results (10001, 10002) and null until one arrives with data.
     * checkInfo tests the photo rows' labels, not these fields.
     */
    private String drivingPhoto;
    private String movingPhoto;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The launching intent must carry this extra. "1" gives the registcar title, and any other
        // value gives the registcar_p title.
        if(getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR).equals("1")) {
            titleMiddle.setText(getString(R.string.registcar));
        }else {
            titleMiddle.setText(getString(R.string.registcar_p));
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_registcar;
    }

    /**
     * Only the listed ids reach this method; the driver card id, owner and car type rows have no
     * case here.
     */
    @OnClick({R.id.title_left, R.id.retv_city, R.id.retv_driver_name, R.id.retv_driving_photo, R.id.retv_driving_firstday, R.id.retv_moving_photo, R.id.retv_moving_registday, R.id.bt_next, R.id.retv_moving_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.retv_city:
                // The three result-based rows use COMMON_REQ_CODE plus 0, 1 or 2, so
                // onActivityResult can tell their results apart.
                startActivityForResult(new Intent(RegistCarActivity.this, SelectCityActivity.class), FinalTools.COMMON_REQ_CODE);
                break;
            case R.id.retv_driver_name:
                break;
            case R.id.retv_driving_photo:
                // Passes UploadCardActivity a string resource naming the photo wanted; its result
                // returns under the +1 code.
                startActivityForResult(new Intent(RegistCarActivity.this, UploadCardActivity.class).putExtra(FinalTools.COMMON_INTENT_STR, getString(R.string.registcar_drivercardinfo_photo)), FinalTools.COMMON_REQ_CODE + 1);
                break;
            case R.id.retv_driving_firstday:
                showTimeDialog(retvDrivingFirstday);
                break;
            case R.id.retv_moving_registday:
                showTimeDialog(retvMovingRegistday);
                break;
            case R.id.retv_moving_photo:
                startActivityForResult(new Intent(RegistCarActivity.this, UploadCardActivity.class).putExtra(FinalTools.COMMON_INTENT_STR, getString(R.string.registcar_movingcardinfo_photo)), FinalTools.COMMON_REQ_CODE + 2);
                break;
            case R.id.retv_moving_num:
                showCarnumDialog();
                break;
            case R.id.bt_next:
                // Nothing is sent unless every check passes; checkInfo has already shown the
                // reason otherwise.
                if (checkInfo()) {
                    commitInfo();
                }
                break;

        }
    }

    /**
     * Checks rows in a fixed order, shows the message for the first failing one and returns false;
     * it returns true only when all pass. A city row still showing the select prompt counts as
     * empty. A photo row still showing the upload prompt means no photo came back, because a
     * returned photo turns it to uploaded.
     */
    private boolean checkInfo() {
        if (TextUtils.isEmpty(retvCity.getRightText().toString()) || retvCity.getRightText().toString().equals(getString(R.string.select))) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nocity));
        } else if (TextUtils.isEmpty(etDriverName.getRightText().toString())) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nodrivercardinfo_name));
        } else if (TextUtils.isEmpty(retvDrivingCardid.getRightText().toString())) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nodrivercardinfo_idcard));
        } else if (TextUtils.isEmpty(retvDrivingFirstday.getRightText().toString())) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nodrivercardinfo_firstday));
        } else if (retvDrivingPhoto.getRightText().toString().equals(getString(R.string.upload)) || retvMovingPhoto.getRightText().toString().equals(getString(R.string.upload))) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nophoto));
        } else if (TextUtils.isEmpty(retvMovingNum.getRightText().toString())) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nomovingcardinfo_num));
        } else if (TextUtils.isEmpty(retvMovingOwner.getRightText().toString())) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nomovingcardinfo_owner));
        } else if (TextUtils.isEmpty(retvMovingCartype.getRightText().toString())) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nomovingcardinfo_type));
        } else if (TextUtils.isEmpty(retvMovingRegistday.getRightText().toString())) {
            MessageUtils.alertLongMessageCENTER(getString(R.string.registcar_nomovingcardinfo_registday));
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or any result code other than COMMON_RES_CODE is ignored and leaves the
        // rows unchanged.
        if (resultCode == FinalTools.COMMON_RES_CODE) {
            // The cases use literal codes while the requests above use COMMON_REQ_CODE offsets;
            // the two must stay equal for each result to land in its row.
            switch (requestCode) {
                case 10000:
                    // The city name from SelectCityActivity is shown here and later sent as
                    // adcode.
                    retvCity.setRightText(data.getStringExtra(FinalTools.COMMON_INTENT_STR));
                    break;
                case 10001:
                    // Without data the row keeps its upload label, so checkInfo still blocks
                    // sending.
                    if (data != null) {
                        drivingPhoto = data.getStringExtra(FinalTools.COMMON_INTENT_STR);
                        retvDrivingPhoto.setRightText(getString(R.string.uploaded));
                    }
                    break;
                case 10002:
                    if (data != null) {
                        movingPhoto = data.getStringExtra(FinalTools.COMMON_INTENT_STR);
                        retvMovingPhoto.setRightText(getString(R.string.uploaded));
                    }
                    break;
                // 10003 fills the car fields and shows color followed by model. commitInfo sends
                // these fields while the row still shows this text.
                case 10003:
                    car_color = data.getStringExtra("car_color");
                    car_model = data.getStringExtra("car_model");
                    car_brand = data.getStringExtra("car_brand");
                    car_id = data.getStringExtra("car_id");
                    retvMovingCartype.setRightText(car_color + car_model);
                    break;

            }
        }
    }

    /**
     * Opens a text dialog with the given title. Cancel only dismisses; commit dismisses and copies
     * the entered text into retv.
     */
    private void showInfoDialog(String title, final RightEditView retv) {
        mDialogHolderInfo = new PerinfoDialogHolder(this);
        mDialogHolderInfo.dialogTitle.setText(title);
        mDialogHolderInfo.cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogHolderInfo.mDialog.dismiss();
            }
        });
        mDialogHolderInfo.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogHolderInfo.mDialog.dismiss();
                retv.setRightText(mDialogHolderInfo.dialogContent.getText().toString());
            }
        });
        mDialogHolderInfo.mDialog.show();
    }

    private void showTimeDialog(final RightEditView retv) {
        int year;
        int month;
        int day;
        // An empty row, or one containing the not-set text, opens on today. Calendar months are
        // 0-based, so +1 keeps month 1-based like the parsed text.
        if (retv.getRightText().toString().contains(getString(R.string.perinfo_noset)) || TextUtils.isEmpty(retv.getRightText().toString())) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Otherwise the row is read back as year-month-day, split on "-", which is the form
            // the confirm handler below writes.
            String[] data = retv.getRightText().toString().split("-");
            year = Integer.parseInt(data[0]);
            month = Integer.parseInt(data[1]);
            day = Integer.parseInt(data[2]);
        }
        mDialogHolderTime = new TimePickDialogHolder(this);
        // setDate takes a 0-based month, so a stored month of 3 is passed as 2.
        mDialogHolderTime.tpDialogContent.setDate(year, month - 1, day);
        mDialogHolderTime.tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogHolderTime.mDialog.dismiss();
            }
        });
        mDialogHolderTime.tvDialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogHolderTime.mDialog.dismiss();
                // getmMonth is treated as 0-based and 1 is added, with the result capped at 12. A
                // picker month of 11 gives 12, and a value of 12 would give 13, capped to 12.
                // Parts are written without zero padding, and the split above reads them back
                // unchanged.
                int month = mDialogHolderTime.tpDialogContent.getmMonth() + 1 > 12 ? 12 : mDialogHolderTime.tpDialogContent.getmMonth() + 1;
                retv.setRightText(mDialogHolderTime.tpDialogContent.getmYear() + "-" + month + "-" + mDialogHolderTime.tpDialogContent.getmDay());
            }
        });
        mDialogHolderTime.mDialog.show();
    }

    /**
     * Opens the plate dialog; commit copies getCarNum into the plate row and then dismisses.
     */
    private void showCarnumDialog() {
        mDialogHolderCarnum = new CarNumDialogHolder(this);
        mDialogHolderCarnum.cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogHolderCarnum.mDialog.dismiss();
            }
        });
        mDialogHolderCarnum.commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retvMovingNum.setRightText(mDialogHolderCarnum.getCarNum());
                mDialogHolderCarnum.mDialog.dismiss();
            }
        });
        mDialogHolderCarnum.mDialog.show();
    }

    /**
     * Sends all fields in one request. The photo values are whatever the upload screens returned,
     * and seatnum is always "5". A car type row as the car picker (10003) filled it sends that
     * car's colour, brand and model; one typed, e.g. "白大众朗逸", a one-character colour and the
     * brand that follows.
     */
    private void commitInfo() {
        // picked is true only when the row shows exactly the text a 10003 result wrote, or the
        // defaults joined together if no such result came.
        boolean picked = retvMovingCartype.getRightText().toString().equals(car_color + car_model);
        // The call is subscribed on the io scheduler, and its callbacks run on the main thread, so
        // onNext can show messages and start activities. substring on the car type row cannot fail
        // here, because checkInfo rejects an empty row.
        HttpHelper.getInstance().getRetrofitService(this)
                .postRegistCar(new CreatMap.Builder()
                        .addParams("adcode", retvCity.getRightText().toString())
                        .addParams("driving_license", drivingPhoto)
                        .addParams("real_name", etDriverName.getRightText().toString())
                        .addParams("id_card", retvDrivingCardid.getRightText().toString())
                        .addParams("get_driver_license_date", retvDrivingFirstday.getRightText().toString())
                        .addParams("vehicle_license", movingPhoto)
                        .addParams("car_plate", retvMovingNum.getRightText().toString())
                        .addParams("car_id", car_id)
                        .addParams("car_owner", retvMovingOwner.getRightText().toString())
                        .addParams("car_regtime", retvMovingRegistday.getRightText().toString())
                        .addParams("type", getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR))
                        .addParams("car_brand", picked ? car_brand : retvMovingCartype.getRightText().toString().substring(1))
                        .addParams("car_model", picked ? car_model : "")
                        .addParams("car_color", picked ? car_color : retvMovingCartype.getRightText().toString().substring(0, 1))
                        .addParams("seatnum", "5")
                        .build().getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<RegistCarBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the call shows a fixed failure message and leaves the screen open
                // with its rows intact.
                MessageUtils.alertMessageCENTER("申请失败");
            }

            @Override
            public void onNext(RegistCarBean o) {
                // Only a success code opens HomeActivity and closes this screen; otherwise the
                // server's message is shown and the user can edit the rows and resend.
                if (o.getCode() == UrlConfig.RESPONSE_SUCCESS) {
                    MessageUtils.alertLongMessageCENTER("申请成功");
                    startActivity(new Intent(RegistCarActivity.this, HomeActivity.class));
                    finish();
                } else {
                    MessageUtils.alertMessageCENTER(o.getMsg());
                }
            }
        });
    }

}
