package muan.com.utils.Tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts in the middle of the screen; init once with a context (the Application). Callable from
 * any thread: the toast is shown on the main thread.
 */
public class MessageUtils {

    private static Context mContext;
    private static Handler mHandler;

    public static void init(Context context) {
        // The application context is kept so that no screen stays alive. The handler posts to the
        // main thread.
        mContext = context.getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /** A short toast. */
    public static void alertMessageCENTER(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    /** A long toast. */
    public static void alertLongMessageCENTER(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        // Before init, or for a null message, nothing is shown.
        if (mContext == null || message == null) {
            return;
        }
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast t = Toast.makeText(mContext, message, duration);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
            }
        };
        // On the main thread the toast is shown at once; from other threads it is posted to the
        // main thread, which toasts need.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            mHandler.post(toast);
        }
    }
}
