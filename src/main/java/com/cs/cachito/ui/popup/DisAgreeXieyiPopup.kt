/*
 * Shows a centered dialog asking the user to accept the privacy policy and terms of service before
 * continuing. The message is built with SpanUtils and contains two bold, underlined, clickable
 * links. Each link opens WebViewActivity with a page address and a title passed as extras. The two
 * buttons report the choice through callback, true for agree and false for disagree, and then
 * close the dialog.
 */
package com.cs.cachito.ui.popup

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
import dev.utils.app.SpanUtils

class DisAgreeXieyiPopup(
    context: Context,
    val callback: (Boolean) -> Unit = {}
) :
    CenterPopupView(context) {
    private lateinit var tvContent: TextView
    private lateinit var btnDisagree: ShapeButton
    private lateinit var btnAgree: ShapeButton

    override fun getImplLayoutId(): Int {
        return R.layout.popup_disagree_xieyi
    }


    override fun onCreate() {
        tvContent = findViewById(R.id.tv_content)
        btnDisagree = findViewById(R.id.btn_disagree)
        btnAgree = findViewById(R.id.btn_agree)

        SpanUtils.with(tvContent)
            .append("您需要同意")
            .append("《隐私政策》").setUnderline().setBold().setForegroundColor(Color.BLACK)
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val privateUrl = "https://docs.example/static/privacy_android.html"
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("webview_url", privateUrl)
                    intent.putExtra("webview_title", "隐私政策")
                    context.startActivity(intent)

                }

                // Overriding updateDrawState keeps the link black and underlined instead of the
                // ClickableSpan default link colour.
                override fun updateDrawState(ds: TextPaint) {
                    //un-clicked style
                    ds.setColor(Color.BLACK)
                    ds.setUnderlineText(true)
                }
            })
            .append("和")
            .append("《服务条款》").setUnderline().setBold().setForegroundColor(Color.BLACK)
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val agreementUrl = "https://docs.example/static/agreement.html"
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("webview_url", agreementUrl)
                    intent.putExtra("webview_title", "用户协议")
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    //un-clicked style
                    ds.setColor(Color.BLACK)
                    ds.setUnderlineText(true)
                }
            }).append("才能继续享受我们的服务，您的信任对我们非常重要！如您仍然不同意本隐私政策和服务条款，很遗憾我们难以为您继续服务~").create()

        // Both buttons invoke callback before dismiss, so the caller gets the choice while the
        // dialog is still showing.
        btnDisagree.setOnDebouncedClick {
            callback.invoke(false)
            dismiss()
        }

        btnAgree.setOnDebouncedClick {
            callback.invoke(true)
            dismiss()
        }
    }
}
