package com.cs.cachito.device

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** Finds views on the screen (the activity window and the latest dialog): a text a user would tap, an input field. */
object ViewFinder {
    /**
     * The latest dialog's decor view comes after the activity's, so lastOrNull prefers a match in
     * a showing dialog.
     */
    private fun roots(activity: Activity): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /**
     * Walks the whole view tree depth first, the root included.
     */
    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    /**
     * Only shown views count, so hidden or closed views with the same text are never returned.
     */
    fun text(activity: Activity, text: String): TextView? =
        roots(activity).flatMap { all(it).toList() }.filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text }

    fun shown(activity: Activity, id: Int): View? =
        roots(activity).flatMap { all(it).toList() }.lastOrNull { it.isShown && it.id == id }

    fun input(activity: Activity): EditText? =
        roots(activity).flatMap { all(it).toList() }.filterIsInstance<EditText>().lastOrNull { it.isShown }
}
