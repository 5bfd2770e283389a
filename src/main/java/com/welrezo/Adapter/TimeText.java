package com.welrezo.Adapter;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the server's time fields in the list rows: a value of digits only is a Unix time (seconds,
 * or milliseconds when 13 digits) and is shown as "yyyy-MM-dd HH:mm"; any other text is shown as
 * it is.
 */
final class TimeText {
    private TimeText() {
    }

    static String show(String time) {
        if (TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time) || time.length() > 13) {
            return time == null ? "" : time;
        }
        long value = Long.parseLong(time);
        if (time.length() < 13) {
            value = value * 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(value));
    }
}
