package muan.com.utils.Widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of single-digit boxes for an SMS code. Typing a digit moves on to the next box, delete in
 * an empty box goes back one, and several digits given to one box (a paste) spread over the boxes
 * that follow. When the last box is filled and every box holds a digit, the whole code goes to
 * the Listener. There are four boxes, as the SMS codes have four digits.
 */
public class VerificationCodeInput extends LinearLayout {
    /**
     * Also the length a code needs before it is reported.
     */
    private static final int BOX_COUNT = 4;

    public interface Listener {
        void onComplete(String content);
    }

    private final EditText[] mBoxes = new EditText[BOX_COUNT];
    private Listener mListener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Each box is 44dp square with 6dp on each side: four boxes need 4 × 56 = 224dp of width.
        int size = dp(44);
        int margin = dp(6);
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = new EditText(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            box.setLayoutParams(lp);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setSingleLine(true);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackground(boxBackground());
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change, including setText from this class, comes through here, so one
                    // box's setText runs the next box's handling before it returns.
                    onBoxChanged(index, s);
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN counts, so one press steps back once rather than also on
                    // key up.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mBoxes[index].getText().length() == 0 && index > 0) {
                        // Going back also erases the previous digit, so each delete in an empty
                        // box removes one digit.
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            mBoxes[i] = box;
            addView(box);
        }
    }

    private void onBoxChanged(int index, Editable s) {
        // E.g. "1234" pasted into box 0: box 0 keeps 1 and hands 234 to box 1, which keeps 2 and
        // hands on 34, and so on to box 3.
        if (s.length() > 1) {
            // Keep the first digit here and hand the rest on; this call comes back with one digit.
            String rest = s.subSequence(1, s.length()).toString();
            s.delete(1, s.length());
            // Digits beyond the last box are dropped: "12345" ends with box 3 keeping 4 and the 5
            // lost.
            if (index + 1 < BOX_COUNT) {
                mBoxes[index + 1].setText(rest);
            }
            return;
        }
        // An empty box, after a delete or a clear, neither moves focus nor reports.
        if (s.length() == 1) {
            if (index + 1 < BOX_COUNT) {
                mBoxes[index + 1].requestFocus();
            } else {
                String code = getCode();
                // Filling the last box while an earlier one is empty reports nothing; each new
                // digit in the last box reports the code again.
                if (code.length() == BOX_COUNT && mListener != null) {
                    mListener.onComplete(code);
                }
            }
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.mListener = listener;
    }

    /** The digits entered so far, in box order. */
    private String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : mBoxes) {
            sb.append(box.getText().toString());
        }
        return sb.toString();
    }

    /**
     * Clears every box and puts the focus back in the first one, for a fresh code.
     */
    public void getFocusAgain() {
        // Each cleared box runs onBoxChanged with no text, which does nothing, so clearing neither
        // moves focus nor reports a code.
        for (int i = BOX_COUNT - 1; i >= 0; i--) {
            mBoxes[i].setText("");
        }
        mBoxes[0].requestFocus();
    }

    private GradientDrawable boxBackground() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(dp(4));
        d.setStroke(dp(1), Color.parseColor("#cccccc"));
        return d;
    }

    private int dp(float value) {
        // Truncates toward zero, e.g. 44dp at density 1.5 is 66px, 6dp at 1.75 is 10px (10.5).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
