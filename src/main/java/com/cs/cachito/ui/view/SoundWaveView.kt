/*
 * Draws five stacked sine waves in a single color, animated by two ValueAnimators: an endless
 * phase animator that scrolls the waves and triggers redraws, and a short amplitude animator that
 * eases the shared currentAmplitude toward a target set by updateVolume or the reset methods.
 * onDraw rebuilds every wave Path from phaseShift and currentAmplitude each frame, so both
 * animators only write fields and drawing reads them. Phase animation starts as soon as the view
 * is constructed, and detaching from the window cancels both animators.
 */
package com.cs.cachito.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.util.TextHelper
import com.cs.cachito.R
import dev.utils.app.ResourceUtils
import kotlin.math.pow
import kotlin.math.sin

class SoundWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var amplitudeAnimator: ValueAnimator? = null
    private var phaseAnimator: ValueAnimator? = null

    /**
     * Base spatial frequency in radians per pixel; wave i uses it scaled by 1 + 0.15·i, so the
     * outermost wave (i = 4) uses 0.012 × 1.6 = 0.0192.
     */
    private var baseFrequency = 0.012f
    private val waveCount = 5
    private var phaseShift = 0f
    private var currentAmplitude = 0f
    private var targetAmplitude = 0f

    /**
     * Idle and minimum amplitudes are both 0, so a freshly created or reset view draws flat lines
     * until updateVolume raises the target.
     */
    private var idleAmplitude = 0f
    private val maxAmplitude = 180f
    private val maximumAmplitude = 180f
    private var minimumAmplitude = 0f

    private val champagneGold = ResourceUtils.getColor(R.color.primary_color)
    private val wavePaints = mutableListOf<Paint>()
    private val wavePaths = mutableListOf<Path>()

    /**
     * Indexed by wave number in init, so this list and waveAlphas must hold at least waveCount
     * entries.
     */
    private val waveStrokes = listOf(
        6f,   // Core wave - brightest & thickest
        5.5f, // First echo
        5.5f, // Second echo
        5f,   // First outer
        5f    // Second outer - faintest
    )

    private val waveAlphas = listOf(
        255,  // Core wave
        240,  // First echo
        240,  // Second echo
        200,  // First outer
        200   // Second outer
    )


    /**
     * Builds one Paint and one reusable Path per wave; the Paths are reset and refilled in every
     * draw rather than reallocated.
     */
    init {
        for (i in 0 until waveCount) {
            val paint = Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = waveStrokes[i]
                color = champagneGold
                alpha = waveAlphas[i]
                isAntiAlias = true
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }
            wavePaints.add(paint)
            wavePaths.add(Path())
        }
        currentAmplitude = idleAmplitude
        startPhaseAnimation()
    }

    /**
     * Maps volume to a target through TextHelper.scaleOffset, then animates over 180 ms from
     * wherever the amplitude currently is, so rapid calls restart smoothly instead of jumping.
     */
    fun updateVolume(volume: Float) {
        targetAmplitude = TextHelper.scaleOffset(
            maximumAmplitude, idleAmplitude, volume, idleAmplitude
        )

        amplitudeAnimator?.cancel()
        amplitudeAnimator = ValueAnimator.ofFloat(currentAmplitude, targetAmplitude).apply {
            setDuration(180)
            interpolator = LinearInterpolator()
            // This listener does not invalidate; the change shows on the next frame requested by
            // the phase animator.
            addUpdateListener { animation ->
                currentAmplitude = animation.animatedValue as Float
            }
            start()
        }
    }

    /**
     * Restarts scrolling and eases the amplitude back to idle over 300 ms.
     */
    fun startWaveAnimation() {
        startPhaseAnimation()
        resetToIdleState()
    }

    /**
     * Cancels scrolling first, so the flattening animation started here invalidates on its own to
     * show the waves settling.
     */
    fun stopWaveAnimation() {
        phaseAnimator?.cancel()
        amplitudeAnimator?.cancel()
        resetToStraightLine()
    }

    fun resetToStraightLine() {
        animateToAmplitude(minimumAmplitude)
    }

    private fun resetToIdleState() {
        targetAmplitude = idleAmplitude
        animateToAmplitude(targetAmplitude)
    }

    private fun animateToAmplitude(target: Float) {
        amplitudeAnimator?.cancel()
        amplitudeAnimator = ValueAnimator.ofFloat(currentAmplitude, target).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener { currentAmplitude = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun startPhaseAnimation() {
        phaseAnimator?.cancel()
        // Phase runs from 0 to 4π over 8 s and repeats; since onDraw uses half of it (0 to 2π) for
        // the angle and all of it inside sin for the amplitude wobble, both wrap seamlessly at
        // each repeat.
        phaseAnimator = ValueAnimator.ofFloat(0f, 4f * Math.PI.toFloat()).apply {
            duration = 8000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { phaseShift = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopWaveAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val width = width.toFloat()
        drawStandingWaveform(canvas, centerY, width)
    }

    private fun smoothstep(x: Float): Float {
        val clamped = x.coerceIn(0f, 1f)
        return 3f * clamped * clamped - 2f * clamped * clamped * clamped
    }

    private fun drawStandingWaveform(canvas: Canvas, centerY: Float, width: Float) {
        for (i in 0 until waveCount) {
            val path = wavePaths[i]
            path.reset()

            // Each wave is shifted by π/3 more than the previous one, so the five waves never
            // coincide.
            val phaseOffset = i * (Math.PI / 3).toFloat()
            val frequencyModulation = baseFrequency * (1f + i * 0.15f)
            // Wobbles each wave's height between 90% and 100% of currentAmplitude, offset per wave
            // by i radians.
            val amplitudeModulation = 0.9f + 0.1f * sin(phaseShift + i).toFloat()

            var x = 0f
            path.moveTo(x, centerY)
            // Samples every 4 px across the width; e.g. width 400 gives 101 points from x = 0 to x
            // = 400.
            while (x <= width) {
                val normalizedX = x / width
                // Parabolic envelope: zero at both edges, full amplitude in the middle
                val envelope = (1 - (normalizedX * 2f - 1f).pow(2)).coerceAtLeast(0f)
                val angle = phaseOffset + x * frequencyModulation + phaseShift * 0.5f
                val y = centerY + envelope * currentAmplitude * amplitudeModulation * sin(angle).toFloat()
                path.lineTo(x, y)
                x += 4f
            }
            canvas.drawPath(path, wavePaints[i])
        }
    }

}
