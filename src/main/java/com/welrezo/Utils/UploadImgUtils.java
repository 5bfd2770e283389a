/*
 * Uploads a local image: the file is decoded, compressed and saved as a new file under the camera
 * path. That file is posted as a multipart form together with the time, test, token and sign
 * values from CreatMap. The request runs on the IO scheduler and its outcome arrives on the main
 * thread, where the first returned result goes to the caller's callback and the compressed copy is
 * deleted.
 */
package com.welrezo.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welrezo.Http.CreatMap;
import com.welrezo.Http.HttpHelper;
import com.welrezo.Model.UploadImgBean;

import java.io.File;
import java.util.HashMap;

import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Tools.MessageUtils;
import muan.com.utils.Tools.PreferenceUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadImgUtils {

    public static void uploadImg(final Context context, String filepath, final uploadImgCallBack imgCallBack) {

        Bitmap thumbnail = BitmapFactory.decodeFile(filepath);

        Bitmap compressed = PhotoUtil.compressImage(thumbnail);
        String newfile = CommonUtils.getCameraPath() + CommonUtils.getSaveImageFullName();
        PhotoUtil.saveBitmapFile(compressed, newfile);
        final File newFile = new File(newfile);
        // Each form value is read from this map by key; the file at filepath is never sent, only
        // the compressed copy.
        HashMap<String, String> map = new CreatMap.Builder().build().getParam();

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("time", map.get("time"))
                .addFormDataPart("test", map.get("test"))
                .addFormDataPart("token", map.get("token"))
                .addFormDataPart("sign", map.get("sign"))
                .addFormDataPart("file", newFile.getName(), RequestBody.create(MediaType.parse("image/*"), newFile))
                .build();
        // subscribeOn moves the upload to the IO scheduler, while observeOn delivers onError and
        // onNext on the main thread, where showing a message is allowed.
        HttpHelper.getInstance().getRetrofitService(context)
                .postUploadImg(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UploadImgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is kept under the "upload" preference key and shown
                        // centred; the callback is not told, so callers learn only of success.
                        PreferenceUtils.getInstance().saveString("upload", e.toString());
                        MessageUtils.alertLongMessageCENTER("图片上传失败" + e.toString());
                        newFile.delete();

                    }

                    @Override
                    public void onNext(UploadImgBean bean) {
                        // An empty result list is silently ignored; the compressed copy is
                        // deleted either way.
                        if (imgCallBack != null && bean.getData().getResult().size() >= 1) {
                            imgCallBack.upLoadSuccess(bean.getData().getResult().get(0));
                        }
                        newFile.delete();

                    }
                });

    }

    public interface uploadImgCallBack {
        void upLoadSuccess(String imgPath);
    }
}
