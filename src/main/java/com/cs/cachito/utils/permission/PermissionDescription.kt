/*
 * Shows a full-width, top-aligned popup explaining a permission request while that request runs.
 * onRequestPermissionStart schedules the popup 350 ms ahead on the main looper, tagged with
 * mHandlerToken. onRequestPermissionEnd cancels that pending post and dismisses any popup already
 * shown, so a request that ends quickly never shows it. At most one popup is held at a time in
 * mPermissionPopupWindow.
 */
package com.cs.cachito.utils.permission

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.cs.cachito.R
import com.cs.cachito.ext.BLUETOOTH_REQUEST_DESC
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission

/**
 * An empty description is replaced by BLUETOOTH_REQUEST_DESC each time the popup is shown.
 */
class PermissionDescription(private var description: String = "") : OnPermissionDescription {

    private var mPermissionPopupWindow: PopupWindow? = null
    private val HANDLER = Handler(Looper.getMainLooper())
    /**
     * Tags only this object's posted callbacks, so removeCallbacksAndMessages cancels them without
     * touching other posts on the shared main looper.
     */
    private val mHandlerToken = Any()


    private fun dismissPopupWindow() {
        mPermissionPopupWindow?.dismiss()
        mPermissionPopupWindow = null
    }

    private fun showPopupWindow(activity: Activity, content: String) {
        // Dismisses any earlier popup first, so repeated starts never stack popups.
        if (mPermissionPopupWindow != null)
            dismissPopupWindow()

        // A finishing or destroyed activity can no longer host a window, so nothing is shown.
        if (activity.isFinishing || activity.isDestroyed)
            return

        val decorView = activity.window.decorView as ViewGroup
        // Inflated against decorView for layout params but not attached, because PopupWindow hosts
        // the view.
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.permission_description_popup, decorView, false)
        mPermissionPopupWindow = PopupWindow(activity)
        mPermissionPopupWindow?.contentView = contentView
        mPermissionPopupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPermissionPopupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mPermissionPopupWindow?.animationStyle = android.R.style.Animation_Dialog
        mPermissionPopupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPermissionPopupWindow?.isTouchable = true
        mPermissionPopupWindow?.isOutsideTouchable = true
        mPermissionPopupWindow!!.contentView.findViewById<TextView>(R.id.tv_permission_description_message).text =
            content

        mPermissionPopupWindow?.showAtLocation(decorView, Gravity.TOP, 0, 0)
    }

    override fun askWhetherRequestPermission(
        activity: Activity,
        requestList: MutableList<IPermission>,
        continueRequestRunnable: Runnable,
        breakRequestRunnable: Runnable
    ) {
        // Proceeds straight to the system request and never calls breakRequestRunnable.
        continueRequestRunnable.run()
    }

    override fun onRequestPermissionEnd(activity: Activity, requestList: MutableList<IPermission>) {
        // Example: a request ending 200 ms after start removes the 350 ms post before it fires.
        HANDLER.removeCallbacksAndMessages(mHandlerToken)
        dismissPopupWindow()
    }

    override fun onRequestPermissionStart(
        activity: Activity,
        requestList: MutableList<IPermission>
    ) {
        // Show the description only if the request is still running after a short delay
        HANDLER.postAtTime({
            showPopupWindow(activity, description.ifEmpty { BLUETOOTH_REQUEST_DESC })
        }, mHandlerToken, SystemClock.uptimeMillis() + 350)
    }

}
