/*
 * Shows a web page in an AgentWeb view placed inside viewViewContent, with its title in titleTv.
 * The address and title are read lazily on first use in initView, and the hardware back key steps
 * back through the page's history before the activity handles it.
 */
package com.cs.cachito.ui.activity

import android.view.KeyEvent
import android.widget.LinearLayout
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityWebviewBinding
import com.just.agentweb.AgentWeb

class WebViewActivity : BaseViewBindingActivity<ActivityWebviewBinding>() {
    //////////////////////////////////////////变量//////////////////////////////////////////
    /**
     * 网页地址
     */
    private val url by lazy(WebViewExtraProvider(this, DEFAULT_FLAG))

    /**
     * 网页标题
     */
    private val title by lazy(WebViewExtraProvider(this, 1))

    companion object {
        // Key passed when reading the address; the title is read with 1.
        const val DEFAULT_FLAG = 0
    }

    override fun getViewBinding(): ActivityWebviewBinding = ActivityWebviewBinding.inflate(layoutInflater)

    override fun initView() {
        with(binding) {
            titleTv.text = title
            // Layout params of -1 by -1 make the web view fill its container in both directions.
            val web = AgentWeb.with(this@WebViewActivity)
                .setAgentWebParent(viewViewContent, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url)
            backBtn.setOnClickListener(WebBackClickListener(web, this@WebViewActivity))
            // 返回键优先在网页内后退
            web.webCreator.webView.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    // Only the key-down event is handled, so one press steps back one page; with
                    // no history, false lets the activity handle back.
                    if (web.webCreator.webView.canGoBack()) {
                        web.webCreator.webView.goBack()
                        true
                    } else false
                } else false
            }
        }
    }
}
