package com.welrezo.Widget.WheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of strings: five rows shown, the middle one between two lines is the
 * selected one. Dragging moves the rows (selecting is reported at each row passed), letting go
 * settles on the middle row (endSelect); a tap on a row above or below selects that row.
 */
public class WheelView extends View {

    public interface OnSelectListener {
        /** The selection settled on the item at id. */
        void endSelect(int id, String text);

        /** The wheel is moving and the item at id is in the middle. */
        void selecting(int id, String text);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mData = new ArrayList<>();
    /**
     * Index in mData; 0 while there are no items.
     */
    private int mSelected;
    /** Drag offset of the rows in pixels, within half a row of the selected one. */
    private float mOffset;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private int mTouchSlop;
    private OnSelectListener mListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mSelectedTextSize;
    private float mNormalTextSize;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSelectedTextSize = sp(18);
        mNormalTextSize = sp(15);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#dddddd"));
        mLinePaint.setStrokeWidth(dp(1));
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the items; the selection stays at the same index when it still exists, else moves
     * to the last item. Nothing is reported.
     */
    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mSelected >= mData.size()) {
            // Without items this leaves 0, and setDefault then ignores every index.
            mSelected = Math.max(0, mData.size() - 1);
        }
        mOffset = 0;
        invalidate();
    }

    /**
     * Selects the item at index and reports it through endSelect; an index outside the items is
     * ignored.
     */
    public void setDefault(int index) {
        if (index < 0 || index >= mData.size()) {
            return;
        }
        mSelected = index;
        mOffset = 0;
        invalidate();
        if (mListener != null) {
            // Reported even when the index is the one already selected.
            mListener.endSelect(mSelected, mData.get(mSelected));
        }
    }

    private float itemHeight() {
        // Before layout the height is 0, so a row is 40dp, the same as the measured default.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : dp(40);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(80), widthMeasureSpec);
        // Without a size from the parent, the wheel is five rows of 40dp tall.
        int height = resolveSize((int) (dp(40) * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mLinePaint);
        // Here half is 3, one row beyond the visible ones on each side, so rows sliding in during
        // a drag are already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            // The distance is 0 at the middle and 1 three rows away; the alpha then falls from 255
            // to 102.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half)));
            boolean middle = Math.abs(y - centerY) < itemHeight / 2;
            mTextPaint.setTextSize(middle ? mSelectedTextSize : mNormalTextSize);
            mTextPaint.setColor(middle ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mTextPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            // Ascent is negative, so this centres the text's height on y.
            float baseline = y - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(mData.get(index), centerX, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not taken, so it goes back to the parent.
        if (mData.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Movement within the touch slop still counts as a tap.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mOffset += y - mLastY;
                    // Dragging down brings earlier items to the middle, dragging up later ones.
                    while (mOffset > itemHeight / 2 && mSelected > 0) {
                        mSelected--;
                        mOffset -= itemHeight;
                        reportSelecting();
                    }
                    while (mOffset < -itemHeight / 2 && mSelected < mData.size() - 1) {
                        mSelected++;
                        mOffset += itemHeight;
                        reportSelecting();
                    }
                    // At either end the rows go no further than half a row.
                    mOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mOffset));
                    invalidate();
                }
                // Updated on every move, so only movement from the move that passes the slop
                // onward shifts the rows, not the slop itself.
                mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // A tap selects the row under the finger.
                    int step = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    int index = Math.max(0, Math.min(mData.size() - 1, mSelected + step));
                    setDefault(index);
                    performClick();
                    return true;
                }
                mDragging = false;
                // Letting go drops the offset and reports endSelect, even for the same item.
                setDefault(mSelected);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // A cancelled gesture settles like a release.
                setDefault(mSelected);
                return true;
        }
        return true;
    }

    private void reportSelecting() {
        if (mListener != null) {
            mListener.selecting(mSelected, mData.get(mSelected));
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
