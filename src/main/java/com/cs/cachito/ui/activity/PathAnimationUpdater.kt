/*
 * Moves an ImageView along a path while an animator runs. The animated float is treated as a
 * distance along the path, and the view, size pixels wide, is centred on that point.
 */
package com.cs.cachito.ui.activity

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.widget.ImageView

class PathAnimationUpdater(
    private val pathMeasure: PathMeasure,
    private val imageView: ImageView,
    private val size: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        val coordinates = FloatArray(2)
        pathMeasure.getPosTan(value, coordinates, null)
        val offset = (size / 2).toFloat()
        imageView.translationX = coordinates[0] - offset
        imageView.translationY = coordinates[1] - offset

        // Scale falls linearly from 1.0 at the start to 0.5 at the end. For example, halfway along
        // a path of length 200 gives 0.75.
        val scale = 1.0f - value / pathMeasure.length * 0.5f
        imageView.scaleX = scale
        imageView.scaleY = scale
    }
}
