package muan.com.utils.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn as a round block of one colour (e.g. a car colour swatch), set with
 * setColor. Setting a background drawable instead drops the colour, so a recycled row shows only
 * what it was last given.
 */
public class CircleRelativeLayout extends RelativeLayout {
    private int mColor = Color.TRANSPARENT;
    private Paint mPaint;

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // A ViewGroup skips onDraw unless told otherwise, and the circle is drawn there.
        setWillNotDraw(false);
    }

    /**
     * Fills the circle with the given colour (an ARGB int such as Color.parseColor gives).
     */
    public void setColor(int color) {
        mColor = color;
        // The colour replaces any shape background given earlier.
        super.setBackground(null);
        invalidate();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // Also called from View's constructor, before init(); mColor is then still its default.
        mColor = Color.TRANSPARENT;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // TRANSPARENT means no colour, so setColor(Color.TRANSPARENT) draws no circle.
        if (mColor != Color.TRANSPARENT && mPaint != null) {
            mPaint.setColor(mColor);
            // The circle is drawn over the background, with a radius of half the shorter side.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
        }
    }
}
