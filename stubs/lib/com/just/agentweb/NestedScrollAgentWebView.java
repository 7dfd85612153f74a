// Stand-in for AgentWeb (io.github.justson:agentweb-core): NestedScrollAgentWebView, a WebView used in layouts; a
// plain android.webkit.WebView here.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Does no nested scrolling, unlike AgentWeb's.
 */
public class NestedScrollAgentWebView extends WebView {

    public NestedScrollAgentWebView(Context context) {
        super(context);
    }

    public NestedScrollAgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollAgentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
