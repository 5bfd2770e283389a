package com.welrezo.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrezo.Activity.WaitPeopleQcarActivity;
import com.welrezo.Events.CancelEvent;
import com.welrezo.Utils.FinalTools;

import cn.jpush.android.api.JPushInterface;

import muan.com.utils.Tools.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Joins the app to the push service: keeps the registration id that login sends, and acts on
 * the custom messages, whose text is the kind and whose extra is the order number.
 */
public class PushReceiver extends BroadcastReceiver {

    /** A new charter order for the driver to take. */
    public static final String KIND_NEW_ORDER = "new_order";
    /** The passenger cancelled the order. */
    public static final String KIND_CANCEL = "cancel";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // Each new registration id replaces the one stored under "jpushid".
            PreferenceUtils.getInstance().saveString("jpushid", intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String kind = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            // The order number is read as given and may be null.
            String orderSn = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            // The constant comes first in the comparison, so a null or unknown kind matches
            // nothing and is ignored.
            if (KIND_NEW_ORDER.equals(kind)) {
                // A receiver's context is not an activity, so starting one needs NEW_TASK.
                context.startActivity(new Intent(context, WaitPeopleQcarActivity.class)
                        .putExtra(FinalTools.COMMON_INTENT_STR, orderSn)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (KIND_CANCEL.equals(kind)) {
                // Only registered subscribers see the cancel. If none is registered, nothing acts
                // on it.
                EventBus.getDefault().post(new CancelEvent(orderSn));
            }
        }
    }
}
