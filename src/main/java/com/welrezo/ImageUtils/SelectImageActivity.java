package com.welrezo.ImageUtils;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welrezo.BaseClazz.BaseActivity;
import com.welrezo.BaseClazz.BaseRecyclerView;
import com.welrezo.BaseClazz.BaseRecyclerViewHolder;
import com.welrezo.ImageUtils.crop.SelectOptions;
import com.welrezo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import muan.com.utils.Tools.CommonUtils;
import muan.com.utils.Tools.MessageUtils;

/**
 * Image picker: shows the device's pictures in a grid, with a camera entry first when the options
 * allow it. Once {@link SelectOptions#getSelectCount()} images are picked, their file paths go to
 * the options' callback and the screen closes. Started with {@link #show(Context, SelectOptions)}.
 */
public class SelectImageActivity extends BaseActivity {
    /**
     * The grid's entry that stands for the camera; real entries are never empty paths.
     */
    private static final String CAMERA_ITEM = "";
    /**
     * Request code of the camera intent; onActivityResult ignores all others.
     */
    private static final int REQ_CAMERA = 0x31;
    /**
     * Keeps mCameraUri when the screen is recreated while the camera app is in front.
     */
    private static final String KEY_CAMERA_URI = "camera_uri";

    /**
     * The callback cannot travel in an Intent, so the options wait here for the screen that show
     * starts; only one picker is open at a time.
     */
    private static SelectOptions sOptions;

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.recy_image)
    RecyclerView recyImage;

    private SelectOptions mOptions;
    private ImageAdapter mAdapter;
    /**
     * Backs the grid; the camera entry, when present, is at index 0.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Picked paths in the order they were picked.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    /**
     * The media row the camera writes its picture into, until the picture is copied out.
     */
    private Uri mCameraUri;

    /**
     * Opens the picker with these options.
     */
    public static void show(Context context, SelectOptions options) {
        // A later show replaces options that no screen has taken yet.
        sOptions = options;
        Intent intent = new Intent(context, SelectImageActivity.class);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both are set before super.onCreate, which runs initView and initData; those need
        // mOptions and mCameraUri.
        mOptions = sOptions;
        // Restores the pending camera row, or its result would be dropped as unknown.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAMERA_URI) != null) {
            mCameraUri = Uri.parse(savedInstanceState.getString(KEY_CAMERA_URI));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraUri != null) {
            outState.putString(KEY_CAMERA_URI, mCameraUri.toString());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_image;
    }

    @Override
    public void initView() {
        if (mOptions == null) {
            // Nothing asked for pictures (e.g. the process was restarted): there is no one to
            // hand them to.
            finish();
            return;
        }
        updateTitle();
        recyImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(mList, this);
        mAdapter.setOnItemClickListener(new BaseRecyclerView.OnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position, String path) {
                // A tap on a picked picture unpicks it; any other picture is picked, which may
                // close the screen.
                if (CAMERA_ITEM.equals(path)) {
                    openCamera();
                } else if (mSelected.contains(path)) {
                    // Removes by path, not by index.
                    mSelected.remove(path);
                    updateTitle();
                    mAdapter.notifyItemChanged(position);
                } else {
                    pick(path);
                    // pick may have handed the images over and finished; the row is not redrawn
                    // then.
                    if (!isFinishing()) {
                        mAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        recyImage.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // initView has already finished the screen, and mAdapter was never made.
        if (mOptions == null) {
            return;
        }
        // Rebuilt from scratch, so the camera entry is never listed twice.
        mList.clear();
        if (mOptions.isHasCam()) {
            mList.add(CAMERA_ITEM);
        }
        mList.addAll(queryImages());
        mAdapter.notifyDataSetChanged();
        // Empty only with no camera entry and no readable pictures.
        if (mList.isEmpty()) {
            MessageUtils.alertMessageCENTER(getString(R.string.select_image_none));
        }
    }

    /**
     * The paths of the device's pictures, newest first; files that are gone are left out. Without
     * the storage permission the list is empty.
     */
    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A provider without the DATA column yields no paths rather than failing.
                while (column >= 0 && cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Skips rows with no path or whose file is gone, so Glide and the callback get
                    // only files that exist.
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        paths.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            // A SecurityException when storage may not be read; the camera entry still works.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    /**
     * Adds a picked image; when as many as asked for are picked they are handed over.
     */
    private void pick(String path) {
        // The path is never already picked here; the click listener checks that.
        mSelected.add(path);
        // With a select count of 0 or 1 the first pick hands over at once.
        if (mSelected.size() >= mOptions.getSelectCount()) {
            String[] images = mSelected.toArray(new String[mSelected.size()]);
            SelectOptions.Callback callback = mOptions.getCallback();
            // Cleared before the callback runs, so a picker the callback opens keeps its own
            // options.
            sOptions = null;
            if (callback != null) {
                callback.doSelected(images);
            }
            finish();
        } else {
            updateTitle();
        }
    }

    private void updateTitle() {
        // Shows a count such as (2/5) only when more than one may be picked.
        if (mOptions.getSelectCount() > 1) {
            titleMiddle.setText(getString(R.string.select_image_title) + "(" + mSelected.size() + "/"
                    + mOptions.getSelectCount() + ")");
        } else {
            titleMiddle.setText(getString(R.string.select_image_title));
        }
    }

    /**
     * Has the camera app take a picture into a new media row (a content Uri, which the camera app
     * may be granted; a file Uri may not leave the app).
     */
    private void openCamera() {
        ContentValues values = new ContentValues();
        // The name comes from the clock in milliseconds, e.g. IMG_1500000000000.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A failed insert, thrown or null, is treated the same: no camera.
        try {
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            mCameraUri = null;
        }
        if (mCameraUri == null) {
            MessageUtils.alertMessageCENTER(getString(R.string.select_image_nocam));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        // Lets the camera app write into the row.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQ_CAMERA);
        } catch (ActivityNotFoundException | SecurityException e) {
            dropCameraRow();
            MessageUtils.alertMessageCENTER(getString(R.string.select_image_nocam));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null mCameraUri means no capture is pending, e.g. the result was already handled.
        if (requestCode != REQ_CAMERA || mCameraUri == null) {
            return;
        }
        // Cancelled: the empty row would otherwise stay in the gallery.
        if (resultCode != RESULT_OK) {
            dropCameraRow();
            return;
        }
        File photo = copyCameraPhoto();
        // The row goes whether or not the copy worked; only the app's own copy is kept.
        dropCameraRow();
        // A zero-length file means the camera wrote nothing.
        if (photo == null || photo.length() == 0) {
            MessageUtils.alertMessageCENTER(getString(R.string.nopic_tips));
        } else if (mOptions != null) {
            pick(photo.getAbsolutePath());
        }
    }

    /**
     * Copies the camera's picture into the app's own pictures folder, where the uploads can read
     * it by path; null when it cannot be read.
     */
    private File copyCameraPhoto() {
        File photo = new File(CommonUtils.getCameraPath() + CommonUtils.getSaveImageFullName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(mCameraUri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(photo);
            // Copies in 8 KiB chunks until the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return photo;
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Removes the camera's media row, so the picture taken for the app does not stay in the
     * gallery.
     */
    private void dropCameraRow() {
        try {
            // Errors are ignored; the Uri is cleared either way, so a later result for it is
            // ignored.
            getContentResolver().delete(mCameraUri, null, null);
        } catch (RuntimeException ignored) {
        }
        mCameraUri = null;
    }

    @OnClick(R.id.title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * The grid: the camera entry, then one square per picture, ticked when picked.
     */
    class ImageAdapter extends BaseRecyclerView<String, ImageAdapter.ImageViewHolder> {
        ImageAdapter(List<String> list, Context context) {
            super(list, context, R.layout.item_select_image);
        }

        @Override
        public ImageViewHolder createViewHolder(View v) {
            return new ImageViewHolder(v);
        }

        @Override
        public void baseOnBingViewHolder(ImageViewHolder holder, int position, String path) {
            if (CAMERA_ITEM.equals(path)) {
                // Cancels any load still running for a recycled cell, which would otherwise cover
                // the camera icon.
                Glide.clear(holder.ivImage);
                // CENTER keeps the icon at its own size; pictures are cropped to fill the square.
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER);
                holder.ivImage.setImageResource(android.R.drawable.ic_menu_camera);
                holder.ivCheck.setVisibility(View.GONE);
            } else {
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(new File(path)).centerCrop().into(holder.ivImage);
                // The tick follows mSelected, so a row must be redrawn after each pick or unpick.
                holder.ivCheck.setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * The fields are package-visible because the generated binding assigns them directly.
         */
        class ImageViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.iv_check)
            ImageView ivCheck;

            public ImageViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
