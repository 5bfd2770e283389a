/*
 * Shows a screen where the user picks one card photo (gallery or camera) and uploads it, returning
 * the remote path to the caller. The title comes from an intent extra, which also decides which
 * example image is shown. The picker callback stores the chosen local file in path and changes the
 * next button's label. The next button then reads path: with a real, non-empty file it uploads and
 * finishes with the remote path; otherwise it goes back through the permission check and reopens
 * the picker.
 */
package com.welrezo.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.ImageUtils.SelectImageActivity;
import com.welrezo.ImageUtils.crop.SelectOptions;
import com.welrezo.R;
import com.welrezo.Utils.FinalTools;
import com.welrezo.Utils.UploadImgUtils;

import java.io.File;

import muan.com.utils.Tools.GlideUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Tools.PreferenceUtils;

public class UploadCardActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    /**
     * Starts empty, and new File("") does not exist, so pressing next before any photo is chosen
     * reopens the picker instead of uploading.
     */
    String path="";


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The same extra is read again below and compared with a string resource to pick the
        // example image.
        titleMiddle.setText(getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR));
        // When the title equals the driver-card photo string, the moving example image is shown;
        // any other title gets the drive example.
        if (getIntent().getStringExtra(FinalTools.COMMON_INTENT_STR).equals(getString(R.string.registcar_drivercardinfo_photo))) {
            ivPhoto.setImageResource(R.mipmap.ic_example_moving);
        } else {
            ivPhoto.setImageResource(R.mipmap.ic_example_drive);
        }

        // A non-empty text saved under the "upload" preference key replaces the layout's
        // description; an empty or missing value leaves the default text.
        if (!TextUtils.isEmpty(PreferenceUtils.getInstance().getString("upload",""))) {
            tv_desc.setText(PreferenceUtils.getInstance().getString("upload",""));
        }

        // Returns COMMON_RES_CODE with no data intent, so the caller receives no uploaded path.
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(FinalTools.COMMON_RES_CODE);
                finish();
            }
        });
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_uploadcard;
    }


    @OnClick({R.id.bt_next,R.id.tv_rest,R.id.iv_photo,R.id.title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                  // path is either the initial empty string or the picker's first result, so the
                  // file may not exist yet.
                  File file = new File(path);
                if (file != null && file.exists() && file.length() != 0) {
                    // The waiting message appears only when a usable file exists; the same check
                    // is repeated inside uploadNewPhoto.
                    MessageUtils.alertLongMessageCENTER("图片上传中，请稍后");
                }
                uploadNewPhoto(file);
                break;
            case R.id.tv_rest:
                finish();
                break;
            case R.id.title_left:
                finish();
                break;
            case R.id.iv_photo:

                // Runtime permission checks apply only on API 23 (M) and above; on older versions
                // the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        getImage();
                    } else {
                        // Asks for all three permissions with request code 3 and passes two
                        // callbacks: one opens the picker, the other tells the user to enable the
                        // permissions in settings.
                        requestPermission(3, new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Runnable() {
                                    @Override
                                    public void run() {
                                        getImage();
                                    }
                                },
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        MessageUtils.alertLongMessageCENTER("没有权限, 你需要去设置中开启相应权限.");
                                    }
                                });
                    }
                } else {
                    getImage();
                }
                break;
        }
    }

    /**
     * Opens the image selector limited to one image, with the camera allowed.
     */
    private void getImage(){
        SelectImageActivity.show(UploadCardActivity.this, new SelectOptions.Builder().setSelectCount(1)
                .setHasCam(true).setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] images) {
                        // The select count is 1, so only the first entry is used.
                        path = images[0];

                        GlideUtils.withReplace(path,ivPhoto,UploadCardActivity.this);
                        // Relabels the next button to the confirm string once a photo has been
                        // picked.
                        btNext.setText(getString(R.string.sure));

                    }
                }).build());
    }


    /**
     * Uploads only a file that exists and has non-zero length; any other file falls through to the
     * same permission-then-picker flow as tapping the photo.
     */
    private void uploadNewPhoto(File file) {
        if (file != null && file.exists() && file.length() != 0) {
            UploadImgUtils.uploadImg(this, file.getPath(), new UploadImgUtils.uploadImgCallBack() {
                @Override
                public void upLoadSuccess(String netpath) {

                    // Returns the server path under COMMON_INTENT_STR with COMMON_RES_CODE, the
                    // same result code the back arrow uses without data.
                    setResult(FinalTools.COMMON_RES_CODE,
                            new Intent().putExtra(FinalTools.COMMON_INTENT_STR, netpath));
                    finish();
                }
            });
        } else {
            // Same permission handling as the iv_photo click, so pressing next with no valid file
            // lets the user pick one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    getImage();
                } else {
                    requestPermission(3, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Runnable() {
                                @Override
                                public void run() {
                                    getImage();
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    MessageUtils.alertLongMessageCENTER("没有权限, 你需要去设置中开启相应权限.");
                                }
                            });
                }
            } else {
                getImage();
            }
        }

    }


}
