// Stand-in for the AgentWeb library (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

/** The web view client callers extend. */
public class WebViewClient extends android.webkit.WebViewClient {
}
