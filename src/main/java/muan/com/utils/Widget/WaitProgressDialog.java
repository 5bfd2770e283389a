package muan.com.utils.Widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.welrezo.R;

/**
 * A small "loading" dialog: a spinner with a short text on a dark rounded block, no title.
 * Back cancels it; a touch outside does not.
 */
public class WaitProgressDialog extends Dialog {

    public WaitProgressDialog(Context context) {
        super(context);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_wait_progress_dialog);
        Window window = getWindow();
        if (window != null) {
            // A transparent window shows only the layout's own block, without the dialog's default
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }
}
