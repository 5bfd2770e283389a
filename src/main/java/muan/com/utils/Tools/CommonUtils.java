package muan.com.utils.Tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers: resources by id, and where photos are written.
 */
public class CommonUtils {

    private static Context mContext;

    /** Gives the app's context, so that photos go to the app's own folder. */
    public static void init(Context context) {
        // The application context is kept, so that no screen stays alive.
        mContext = context.getApplicationContext();
    }

    /** The colour value of a colour resource. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * The folder for taken and re-encoded photos, ending with "/": the app's own pictures folder
     * (the device's camera folder before init); made when missing.
     */
    public static String getCameraPath() {
        File dir = null;
        if (mContext != null) {
            // Null when external storage is not available; the app's internal files then hold the
            // photos.
            dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
        }
        if (dir == null) {
            // Before init, photos go to the shared camera folder.
            dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing "/" lets a name from getSaveImageFullName be appended directly.
        return dir.getAbsolutePath() + "/";
    }

    /** A new photo file name from the time, e.g. IMG_20180301_093000123.jpg. */
    public static String getSaveImageFullName() {
        // Locale.US keeps the digits ASCII in any device language. Two calls within the same
        // millisecond give the same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
    }
}
