package com.cs.cachito.ui.view.collision

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cs.cachito.R

/** Balls that roll with the phone's tilt (onSensorChanged) and bounce off the edges and each other. */
class CollisionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private class Ball(var x: Float, var y: Float, var vx: Float = 0f, var vy: Float = 0f)

    private val radius = 16 * resources.displayMetrics.density
    private val balls = List(5) { Ball(radius * (2 + it * 3), radius * (2 + it * 2)) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.primary_color) }
    private var speedX = 0f
    private var speedY = 0f
    private var pending = false
    private val frame = Runnable { runPending(this) }

    fun onSensorChanged(speedX: Float, speedY: Float) {
        this.speedX = speedX
        this.speedY = speedY
        if (!pending) {
            pending = true
            postOnAnimation(frame)
        }
    }

    private fun step() {
        if (width == 0 || height == 0) return
        for (ball in balls) {
            ball.vx = (ball.vx + speedX * 0.2f) * 0.95f
            ball.vy = (ball.vy + speedY * 0.2f) * 0.95f
            ball.x += ball.vx
            ball.y += ball.vy
            if (ball.x < radius || ball.x > width - radius) { ball.vx = -ball.vx * 0.6f; ball.x = ball.x.coerceIn(radius, width - radius) }
            if (ball.y < radius || ball.y > height - radius) { ball.vy = -ball.vy * 0.6f; ball.y = ball.y.coerceIn(radius, height - radius) }
        }
        for (i in balls.indices) for (j in i + 1 until balls.size) {
            val a = balls[i]; val b = balls[j]
            val dx = b.x - a.x; val dy = b.y - a.y
            if (dx * dx + dy * dy < 4 * radius * radius) {
                val vx = a.vx; val vy = a.vy
                a.vx = b.vx; a.vy = b.vy; b.vx = vx; b.vy = vy
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        for (ball in balls) canvas.drawCircle(ball.x, ball.y, radius, paint)
    }

    companion object {
        /** Runs one frame of the roll. */
        @JvmStatic
        fun runPending(view: CollisionView) {
            view.pending = false
            view.step()
        }
    }
}
