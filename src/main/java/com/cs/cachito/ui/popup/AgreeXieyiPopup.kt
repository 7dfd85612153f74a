/*
 * Shows a centered agreement dialog. onCreate binds the four views, fills in the welcome line and
 * a styled paragraph with two tappable titles, and then wires the buttons. Each title opens
 * WebViewActivity with a page address and a title as extras. The buttons pass this popup, together
 * with kind 0 or 1, to AgreeXieyiClickListener; the popup also holds the Boolean callback.
 */
package com.cs.cachito.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cs.cachito.R
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.WebViewActivity
import com.hjq.shape.view.ShapeButton
import com.lxj.xpopup.core.CenterPopupView
import dev.utils.app.AppUtils
import dev.utils.app.SpanUtils

/**
 * 用户协议弹窗
 */
class AgreeXieyiPopup(context: Context, val callback: (Boolean) -> Unit = {}) : CenterPopupView(context) {

    /** 应用 */
    private lateinit var tvApp: TextView
    /** 内容 */
    private lateinit var tvContent: TextView

    /** 不同意按钮 */
    private lateinit var btnDisagree: ShapeButton
    /** 同意按钮 */
    private lateinit var btnAgree: ShapeButton

    // XPopup inflates this layout, so every id looked up in initView must exist in it.
    override fun getImplLayoutId() = R.layout.popup_agree_xieyi

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // The order matters: the lateinit views are only assigned in initView. Reading them
        // earlier in initData or initListener would throw UninitializedPropertyAccessException.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        tvApp = findViewById(R.id.tv_app)
        tvContent = findViewById(R.id.tv_content)
        btnDisagree = findViewById(R.id.btn_disagree)
        btnAgree = findViewById(R.id.btn_agree)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // The app name is read from AppUtils each time the popup is created.
        tvApp.text = "欢迎您使用${AppUtils.getAppName()}！"

        // Each setUnderline, setBold, setForegroundColor and setClickSpan styles the text appended
        // just before it. As a result, only the two bracketed titles are bold, black and tappable.
        SpanUtils.with(tvContent).append("在您使用前请仔细阅读")
            .append("《用户协议》").setUnderline().setBold().setForegroundColor(Color.BLACK)
            .setClickSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // Uses the popup's context and passes the agreement page under the webview_url
                    // and webview_title keys.
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("webview_url", "https://www.terms.example/static/App_agreement.html")
                            .putExtra("webview_title", "用户协议")
                    )
                }

                // Overriding the draw state keeps the title black and underlined instead of the
                // default link color.
                override fun updateDrawState(paint: TextPaint) {
                    paint.color = Color.BLACK
                    paint.isUnderlineText = true
                }
            })
            .append("和").append("《隐私政策》").setUnderline().setBold().setForegroundColor(Color.BLACK)
            .setClickSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {
                    // Same launch as the agreement link, with the privacy page and its title.
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java)
                            .putExtra("webview_url", "https://www.terms.example/static/App_privacy_android.html")
                            .putExtra("webview_title", "隐私政策")
                    )
                }

                override fun updateDrawState(paint: TextPaint) {
                    paint.color = Color.BLACK
                    paint.isUnderlineText = true
                }
            })
            .append("并充分理解相关条款，来帮助您了解我们所提供的服务以及我们收集和处理您个人信息的情况，并告知您所享有的相关权利。")
            .create()
    }

    // Both buttons use the same listener type and differ only by the Int: 0 for disagree and 1 for
    // agree.
    private fun initListener() {
        btnDisagree.setOnDebouncedClick(callback = AgreeXieyiClickListener(this, 0))
        btnAgree.setOnDebouncedClick(callback = AgreeXieyiClickListener(this, 1))
    }
}
