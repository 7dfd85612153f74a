/*
 * Back button handler for the web screen that steps back through the WebView's history while any
 * remains. Once there is no page to go back to, it finishes the activity.
 */
package com.cs.cachito.ui.activity;

import android.view.View;

import com.just.agentweb.AgentWeb;

public final class WebBackClickListener implements View.OnClickListener {
    public final AgentWeb agentWeb;
    public final WebViewActivity activity;

    public WebBackClickListener(AgentWeb agentWeb, WebViewActivity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    @Override
    public final void onClick(View p) {
        AgentWeb webAgent = this.agentWeb;
        if (webAgent.getWebCreator().getWebView().canGoBack()) {
            webAgent.getWebCreator().getWebView().goBack();
        } else {
            this.activity.finish();
        }
    }
}
