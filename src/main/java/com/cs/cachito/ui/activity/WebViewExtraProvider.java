/*
 * Lazily reads the web screen's launch extras: index 0 gives the "webview_url" string and any
 * other index gives the "webview_title" string.
 */
package com.cs.cachito.ui.activity;

import kotlin.jvm.functions.Function0;

public final class WebViewExtraProvider implements Function0<String> {
    public final WebViewActivity activity;
    public final int index;

    public WebViewExtraProvider(WebViewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final String invoke() {
        WebViewActivity self = this.activity;
        int key = this.index;

        switch (key) {
            case 0:
                String url = self.getIntent().getStringExtra("webview_url");
                // A missing extra yields "", so both branches always return a non-null String.
                return url != null ? url : "";
            default:
                String title = self.getIntent().getStringExtra("webview_title");
                return title != null ? title : "";
        }
    }
}
