/*
 * Reads and writes string and int settings in one private SharedPreferences file. init must run
 * before any get or save, because the static mPreferences is set only there and every method of
 * the shared instance goes through it. getInstance hands out one stateless object, so init and
 * getInstance may come in either order.
 */
package muan.com.utils.Tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (login, mode, line...), in one preferences file; init once with a
 * context (the Application).
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "welrezo";

    private static PreferenceUtils instance;
    private static SharedPreferences mPreferences;

    private PreferenceUtils() {
    }

    public static void init(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtils getInstance() {
        if (instance == null) {
            instance = new PreferenceUtils();
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // later get sees the new value immediately.
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}
