/*
 * Installs a process-wide handler for uncaught exceptions that writes a crash report to external
 * storage, records the error in preferences, opens ErrorActivity and then passes the exception to
 * the handler that was installed before. Construction alone registers the instance, so it must
 * happen once, early, with a Context able to start activities. uncaughtException calls
 * handlelException, which calls collectInfoToSDCard.
 */
package com.welrezo.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.welrezo.Activity.ErrorActivity;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;

import muan.com.utils.Tools.PreferenceUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Context mContext;
    private Thread.UncaughtExceptionHandler defaultUncaught;
    private File logFile;

    /**
     * The previous default handler is captured before this one replaces it, so the chained call
     * reaches that handler rather than looping back here.
     */
    public CrashHandler(Context c) {
        mContext = c;
        logFile = new File(Environment.getExternalStorageDirectory(), "crashLog.txt");
        defaultUncaught = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        // handlelException returns false only for a null throwable, so the previous handler runs
        // only then; otherwise ErrorActivity is shown and the exception is then handed on to the
        // previous handler too (on a device the system's, which ends the process).
        if (!handlelException(ex) && defaultUncaught != null) {
            defaultUncaught.uncaughtException(thread, ex);
        } else {
            PreferenceUtils.getInstance().saveString("error", ex.toString() + "\n" + ex.getLocalizedMessage() + "\n" + ex.getMessage());
            Intent in = new Intent(mContext, ErrorActivity.class);
            in.putExtra(FinalTools.COMMON_INTENT_STR, ex.toString());
            // NEW_TASK is needed because mContext need not be an Activity, and starting an
            // activity from any other context requires it.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(in);
            if (defaultUncaught != null)
                defaultUncaught.uncaughtException(thread, ex);
        }
    }

    private boolean handlelException(Throwable ex) {
        if (ex == null)
            return false;
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // PrintWriter(File) truncates the file, so crashLog.txt holds only the latest crash;
            // try-with-resources flushes and closes it.
            try (PrintWriter pw = new PrintWriter(logFile)) {
                collectInfoToSDCard(pw, ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void collectInfoToSDCard(PrintWriter pw, Throwable ex) throws PackageManager.NameNotFoundException, IllegalAccessException, IllegalArgumentException {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo mPackageInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        pw.println("versionCode: " + mPackageInfo.versionCode);
        pw.println("versionName: " + mPackageInfo.versionName);

        // Writes every static Build field by reflection (a null value as "null").
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            // field.get(null) works only on static fields, so instance fields are skipped.
            if (!Modifier.isStatic(field.getModifiers()))
                continue;
            field.setAccessible(true);
            pw.print(field.getName() + " : ");
            pw.println(String.valueOf(field.get(null)));  //直接拼接有风险,有些字段可能为null
        }
        ex.printStackTrace(pw);
    }
}
