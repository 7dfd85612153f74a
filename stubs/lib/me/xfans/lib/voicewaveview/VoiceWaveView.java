// Stand-in for VoiceWaveView (com.github.xfans:VoiceWaveView): draws one vertical bar per value in bodyWaveList
// (0..100 of the view's height), lineWidth wide and lineSpace apart; start() moves them every duration ms
// (sideways in LEFT_RIGHT mode, growing and shrinking in UP_DOWN mode) until stop().
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class VoiceWaveView extends View {

    private final List<Integer> bodyWaveList = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineSpace = 10f;
    private float lineWidth = 20f;
    private long duration = 200;
    private WaveMode waveMode = WaveMode.UP_DOWN;
    private boolean isStart;
    private boolean shrunk;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (waveMode == WaveMode.LEFT_RIGHT) {
                if (!bodyWaveList.isEmpty()) {
                    Collections.rotate(bodyWaveList, 1);
                }
            } else {
                shrunk = !shrunk;
            }
            invalidate();
            if (isStart) {
                postDelayed(this, duration);
            }
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the fixed color and round cap are set here, and XML attributes are not read, unlike the
     * library, whose layout attributes also set line width, spacing, duration and wave mode.
     */
    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FF4081"));
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public List<Integer> getBodyWaveList() {
        return bodyWaveList;
    }

    public void addBody(int num) {
        bodyWaveList.add(num);
        invalidate();
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public WaveMode getWaveMode() {
        return waveMode;
    }

    public void setWaveMode(WaveMode waveMode) {
        this.waveMode = waveMode;
        invalidate();
    }

    public boolean isStart() {
        return isStart;
    }

    public void start() {
        if (isStart) {
            return;
        }
        isStart = true;
        postDelayed(step, duration);
    }

    public void stop() {
        isStart = false;
        shrunk = false;
        removeCallbacks(step);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(lineWidth);
        float centerY = getHeight() / 2f;
        float x = getPaddingLeft() + lineWidth / 2f;
        for (int value : bodyWaveList) {
            float scale = Math.max(0, Math.min(100, value)) / 100f * (shrunk ? 0.6f : 1f);
            float half = Math.max(lineWidth / 2f, (getHeight() - lineWidth) * scale / 2f);
            canvas.drawLine(x, centerY - half + lineWidth / 2f, x, centerY + half - lineWidth / 2f, paint);
            x += lineWidth + lineSpace;
            if (x > getWidth()) {
                break;
            }
        }
    }
}
