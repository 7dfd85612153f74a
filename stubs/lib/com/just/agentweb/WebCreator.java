// Stand-in for AgentWeb (io.github.justson:agentweb-core): gives the WebView the page is shown in.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
