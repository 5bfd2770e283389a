/*
 * Stand-in for the JPush SDK (cn.jpush.android.api). The real one is a push service that needs the
 * maker's servers and app key, so this stand-in plays the service's part in this process: it gives
 * this install its registration id, and hands a message sent to that id on to the app as the
 * broadcast the service sends.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /** The started installs: registration id -> the app's context. */
    private static final Map<String, Context> INSTALLS = new ConcurrentHashMap<>();

    /** Starts the push service: the install gets its id, and the app the registration broadcast. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        String id = getRegistrationID(app);
        INSTALLS.put(id, app);
        app.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(app.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, id));
    }

    /**
     * The id this install was given: made once (a random UUID) and kept in the app's
     * SharedPreferences (file "jpush").
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null || id.isEmpty()) {
            // Here the id is made locally at once; the real SDK's id is issued by the push servers
            // and reads empty until registration succeeds.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }

    /**
     * The service delivers a custom message (its text and extra) to the started install with this
     * registration id, as the message broadcast to the app; none when no such install is started.
     */
    public static void sendMessage(String registrationId, String message, String extra) {
        Context app = registrationId == null ? null : INSTALLS.get(registrationId);
        if (app != null) {
            app.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                    .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extra));
        }
    }
}
