/*
 * Text view that turns hold, drag-up and release gestures into status callbacks for hold-to-record
 * input. A press reports onPressDown to the listener if one is set, but recording state is only
 * entered when hasPermission is true. While recording, moving the finger more than three touch
 * slops above the press point switches to cancel mode. Moving back out of that zone leaves cancel
 * mode, and each switch reports onMoveUp or onCancelMoveUp once. Release or cancel then reports
 * onCancel or onFinish and resets all three flags.
 */
package com.cs.cachito.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView

class VoiceSpeakTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var touchStartY = 0f
    /**
     * True from a permitted press until release or cancel; move and release handling is skipped
     * while it is false.
     */
    private var isRecording = false
    /**
     * Whether the finger is far enough above touchStartY that a release would cancel instead of
     * finish.
     */
    private var isCanceling = false
    /**
     * Edge latch, so onMoveUp and onCancelMoveUp fire only when the cancel state flips, not on
     * every move event.
     */
    private var isMoveUp = false

    /** 触发取消录音(向上滑动) 的滑动距离基准，实际阈值为其 3 倍  */
    private val UNSEND_DISTANCE = ViewConfiguration.get(context).scaledTouchSlop
    private var onStatusListener: OnStatusListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                onStatusListener?.onPressDown()
                if (hasPermission) {
                    // 开始录制
                    isRecording = true
                    isCanceling = false
                    isMoveUp = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isRecording && hasPermission) {
                    // View y grows downward, so a positive difference means an upward drag; with a
                    // 24px slop, for example, cancel starts past 72px.
                    isCanceling = (touchStartY - event.y) > UNSEND_DISTANCE * 3
                    if (!isMoveUp && isCanceling) {
                        isMoveUp = true
                        onStatusListener?.onMoveUp()
                    }
                    if (isMoveUp && !isCanceling) {
                        isMoveUp = false
                        onStatusListener?.onCancelMoveUp()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isRecording && hasPermission) { // 停止录制并发送(或移除)
                    if (isCanceling) {  // 取消录制
                        onStatusListener?.onCancel()
                    } else {
                        onStatusListener?.onFinish()
                    }
                    isRecording = false
                    isCanceling = false
                    isMoveUp = false
                }
            }
            else -> {
                // Other actions use the default handling; every handled action returns true so the
                // view keeps receiving the rest of the gesture.
                return super.onTouchEvent(event)
            }
        }
        return true
    }

    fun setOnStatusListener(listener: OnStatusListener) {
        onStatusListener = listener
    }

    /**
     * Read on every event rather than latched at press time, and set by the caller.
     */
    var hasPermission: Boolean = false

    interface OnStatusListener {
        fun onPressDown()
        fun onMoveUp()
        fun onCancelMoveUp()
        fun onCancel();
        fun onFinish()
    }

}
