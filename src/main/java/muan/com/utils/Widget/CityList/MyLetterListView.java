/*
 * Draws the letters A-Z evenly down its height and turns touches into letter reports. onTouchEvent
 * maps the touch's y to a letter index, keeps it in mChoose and calls the listener only when that
 * index changes, then invalidates so that onDraw tints the whole bar and shows that letter blue
 * and bold. Lifting or cancelling the touch resets mChoose to -1, which clears the tint and the
 * highlight. Without a listener, touches still highlight.
 */
package muan.com.utils.Widget.CityList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside a city list: the letters A-Z top to bottom. Touching or sliding over it
 * reports each letter reached to the OnTouchingLetterChangedListener.
 */
public class MyLetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener mListener;
    /** Index of the letter under the finger, -1 when not touched. */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 30dp wide unless the layout fixes the width.
        int width = resolveSize(dp(30), widthMeasureSpec);
        // Asks for 20dp per letter, 520dp for all 26, unless the parent fixes the height.
        int height = resolveSize(dp(20) * LETTERS.length, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChoose != -1) {
            canvas.drawColor(Color.parseColor("#20000000"));
        }
        int width = getWidth();
        // Each letter gets an equal slot of the real height; at 520px tall, a slot is 20px.
        float itemHeight = getHeight() / (float) LETTERS.length;
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text is 13sp but never more than 80% of a slot, so letters on a short bar don't run
        // into each other.
        mPaint.setTextSize(Math.min(itemHeight * 0.8f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics())));
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // Centres the glyph in slot i: ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline down by half the text's height from the slot's middle.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        // Before layout the height is 0 and no slot can be worked out from y, so the touch is
        // refused.
        if (height <= 0) {
            return false;
        }
        // Slot from y: y = 130 on a 520px bar gives 130 / 520 * 26 = 6.5, cast down to 6, the
        // letter G. A y past the bottom gives 26 or more, which the range check below drops.
        int index = (int) (event.getY() / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Comparing with mChoose keeps a slide within one letter from reporting it again
                // on every move.
                if (index >= 0 && index < LETTERS.length && index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture over while the finger
                    // slides along the bar.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
        }
        return true;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
