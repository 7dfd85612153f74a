// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout): a FrameLayout whose children are the content;
// showLoading/showEmpty/showError hide the content behind a loading wheel or a short message, showContent
// brings it back. onError's block runs on the error view each time it is shown, with the tag it was shown with.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentViews = mutableListOf<View>()
    private var stateView: View? = null
    private var onError: (View.(tag: Any?) -> Unit)? = null

    fun onError(block: View.(tag: Any?) -> Unit): StateLayout {
        onError = block
        return this
    }

    fun showLoading(tag: Any? = null) {
        showState(ProgressBar(context))
    }

    fun showEmpty(tag: Any? = null) {
        showState(message(if (tag is Int) context.getString(tag) else "暂无数据"))
    }

    fun showError(tag: Any? = null) {
        val view = message(if (tag is Int) context.getString(tag) else "加载失败")
        showState(view)
        onError?.invoke(view, tag)
    }

    fun showContent(tag: Any? = null) {
        removeStateView()
        contentViews.forEach { it.visibility = View.VISIBLE }
    }

    private fun message(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    private fun showState(view: View) {
        removeStateView()
        if (contentViews.isEmpty()) {
            for (i in 0 until childCount) contentViews.add(getChildAt(i))
        }
        contentViews.forEach { it.visibility = View.GONE }
        stateView = view
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private fun removeStateView() {
        stateView?.let { removeView(it) }
        stateView = null
    }
}
