package com.cs.cachito.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cs.cachito.R;

/** A seek bar drawn by hand: track, progress and a round thumb that carries a text (the value or "暂停"). */
public class CustomSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(CustomSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CustomSeekBar seekBar);

        void onStopTrackingTouch(CustomSeekBar seekBar);
    }

    private int max;
    private int min;
    private int progress;
    private boolean vertical;
    private boolean showProgressText;
    private float thumbSize;
    private String thumbText = "";
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekBarChangeListener listener;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar, defStyleAttr, 0);
        max = a.getInt(R.styleable.CustomSeekBar_max, 100);
        min = a.getInt(R.styleable.CustomSeekBar_min, 0);
        progress = a.getInt(R.styleable.CustomSeekBar_progress, min);
        vertical = a.getInt(R.styleable.CustomSeekBar_orientation, 0) == 1;
        showProgressText = a.getBoolean(R.styleable.CustomSeekBar_showProgressText, false);
        thumbSize = a.getDimension(R.styleable.CustomSeekBar_thumbSize, 28 * density);
        backgroundPaint.setColor(a.getColor(R.styleable.CustomSeekBar_backgroundColor, Color.LTGRAY));
        progressPaint.setColor(a.getColor(R.styleable.CustomSeekBar_progressColor, Color.DKGRAY));
        thumbPaint.setColor(a.getColor(R.styleable.CustomSeekBar_thumbColor, Color.DKGRAY));
        textPaint.setColor(a.getColor(R.styleable.CustomSeekBar_progressTextColor, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.CustomSeekBar_progressTextSize, 11 * density));
        textPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
        if (showProgressText) {
            thumbText = String.valueOf(progress);
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setProgress(int progress, boolean animate) {
        update(progress, false);
    }

    public String getThumbText() {
        return thumbText;
    }

    public void setThumbText(String thumbText) {
        this.thumbText = thumbText == null ? "" : thumbText;
        invalidate();
    }

    private void update(int value, boolean fromUser) {
        int clamped = Math.max(min, Math.min(max, value));
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        if (showProgressText) {
            thumbText = String.valueOf(progress);
        }
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    private float fraction() {
        return max == min ? 0f : (progress - min) / (float) (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbSize / 2;
        float length = (vertical ? getHeight() : getWidth()) - thumbSize;
        float across = (vertical ? getWidth() : getHeight()) / 2f;
        float at = r + length * (vertical ? 1 - fraction() : fraction());
        float half = r / 3;
        if (vertical) {
            canvas.drawRect(across - half, r, across + half, r + length, backgroundPaint);
            canvas.drawRect(across - half, at, across + half, r + length, progressPaint);
            canvas.drawCircle(across, at, r, thumbPaint);
            canvas.drawText(thumbText, across, at - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        } else {
            canvas.drawRect(r, across - half, r + length, across + half, backgroundPaint);
            canvas.drawRect(r, across - half, at, across + half, progressPaint);
            canvas.drawCircle(at, across, r, thumbPaint);
            canvas.drawText(thumbText, at, across - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float length = (vertical ? getHeight() : getWidth()) - thumbSize;
        float pos = (vertical ? getHeight() - event.getY() : event.getX()) - thumbSize / 2;
        int value = length <= 0 ? progress : min + Math.round(Math.max(0f, Math.min(1f, pos / length)) * (max - min));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                update(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                update(value, true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumb = (int) Math.ceil(thumbSize);
        int width = vertical ? resolveSize(thumb, widthMeasureSpec) : getDefaultSize(thumb * 4, widthMeasureSpec);
        int height = vertical ? getDefaultSize(thumb * 4, heightMeasureSpec) : resolveSize(thumb, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
