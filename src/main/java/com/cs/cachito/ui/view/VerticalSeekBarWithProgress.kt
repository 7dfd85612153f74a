/*
 * Shows a SeekBar vertically by rotating the canvas before the superclass draws it, and maps
 * vertical touch positions to progress so the top edge is max and the bottom is 0. The current
 * progress is also drawn as white text on the rotated canvas.
 */
package com.cs.cachito.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class VerticalSeekBarWithProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = 40f
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After rotating −90°, shifting by −height brings the rotated track back into the view
        // bounds.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)

        // Draw the progress number above the thumb
        val thumbX = (progress.toFloat() / max * width)
        val textY = (height / 2 - 50).toFloat()
        canvas.drawText(progress.toString(), thumbX, textY, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // E.g. max 100, height 400, touch at y = 100 gives 100 − 25 = 75.
                progress = max - (max * event.y / height).toInt()
                // Reruns the superclass size handling with the current size after progress
                // changes.
                onSizeChanged(width, height, 0, 0)
            }
        }
        // Consumes every event while enabled, including actions other than down, move and up.
        return true
    }
}
