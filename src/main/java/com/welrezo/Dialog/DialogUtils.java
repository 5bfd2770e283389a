package com.welrezo.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Wraps a dialog layout in a plain Dialog without title or frame, placed by gravity and as wide
 * as a share of the screen.
 */
public class DialogUtils {

    /** Share of the screen width a dialog takes when none is given. */
    private static final float DEFAULT_WIDTH_RATE = 0.8f;

    /** Centred, 80% of the screen wide. */
    public static Dialog createDialog(Activity activity, View view) {
        return createDialog(activity, view, 0, Gravity.CENTER, DEFAULT_WIDTH_RATE);
    }

    /** With the given theme, placed by gravity. */
    public static Dialog createDialog(Activity activity, View view, int style, int gravity) {
        return createDialog(activity, view, style, gravity, DEFAULT_WIDTH_RATE);
    }

    /** Placed by gravity. */
    public static Dialog createDialog(Activity activity, View view, int gravity) {
        return createDialog(activity, view, 0, gravity, DEFAULT_WIDTH_RATE);
    }

    /** Placed by gravity, widthRate (0 to 1) of the screen wide. */
    public static Dialog createDialog(Activity activity, View view, int gravity, float widthRate) {
        return createDialog(activity, view, 0, gravity, widthRate);
    }

    private static Dialog createDialog(Activity activity, View view, int style, int gravity, float widthRate) {
        // A style of 0 means the default dialog theme; the overloads without a style pass 0.
        Dialog dialog = style == 0 ? new Dialog(activity) : new Dialog(activity, style);
        // Must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Tapping outside closes the dialog; callers wanting otherwise change it on the returned
        // dialog.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Without a window nothing is sized, and the dialog keeps its theme's look.
        if (window != null) {
            // The layout draws its own background, rounded corners included.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            // E.g. a screen 1080 px wide at the 0.8 default gives 864 px. The height follows the
            // content.
            params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * widthRate);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return dialog;
    }
}
