/*
 * Extends the AppCompat seek bar to paint a text label centered on its thumb and to pass that
 * label to a listener when a click is performed. When the vertical flag is set, drawing rotates
 * the canvas and touch events get their x and y swapped before the base class handles them. Each
 * setter calls invalidate so the next draw shows the new label or orientation.
 */
package com.cs.cachito.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.cs.cachito.utils.DensityUtil;

public class ClickableThumbSeekBar extends AppCompatSeekBar {

    private String thumbText = "";
    private Paint textPaint;
    private OnThumbClick onThumbClick;
    private boolean isVertical = false;

    public ClickableThumbSeekBar(Context context) {
        super(context);
        init();
    }

    public ClickableThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickableThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // create text, color, size
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 13));
        textPaint.setAntiAlias(true);
    }

    @Override
    public synchronized void onDraw(@NonNull Canvas canvas) {
        if (isVertical) {
            // -90 * 3 is -270 degrees, the same orientation as a 90-degree turn; the translate
            // that follows works in the already rotated coordinates.
            canvas.rotate(-90 * 3);
            canvas.translate(0, -getWidth());
        }

        super.onDraw(canvas); //draw seekbar thumb and track

        // draw text
        if (thumbText != null && !thumbText.isEmpty()) {
            // calculate the thumb and center position
            int startX = getThumb().getBounds().left + getPaddingLeft();
            // Padding is added because the thumb bounds do not include it.
            int startY = getThumb().getBounds().centerY() + getPaddingTop();
            float stringWidth = textPaint.measureText(thumbText);
            // Half the spare width centers the label: a 40px thumb and 20px text give an offset of
            // 10, and wider text gives a negative offset so it overhangs evenly.
            float textOffsetX = (getThumb().getBounds().width() - stringWidth) / 2;
            float textStartX = startX + textOffsetX;
            // The fixed 15-pixel shift moves the baseline below the thumb's vertical center.
            canvas.drawText(thumbText, textStartX, startY + 15, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isVertical) {
            float x = event.getX();
            // Swapping lets the base class read the vertical position as its horizontal one, so a
            // touch at (10, 200) becomes (200, 10).
            event.setLocation(event.getY(), x);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // keep the parent from intercepting touch events while the bar is touched
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the hold taken on ACTION_DOWN so the parent can intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean performClick() {
        if (onThumbClick != null) {
            // Passes the current label, which is null if setThumbText was given null.
            onThumbClick.onThumbClick(thumbText);
        }

        return super.performClick();
    }

    public void setOnThumbClick(OnThumbClick onThumbClick) {
        this.onThumbClick = onThumbClick;
    }

    // set the label text
    public void setThumbText(String s) {
        thumbText = s;
        invalidate();
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
        invalidate();
    }

    public interface OnThumbClick {
        void onThumbClick(String value);
    }
}
