/*
 * Lets the Hilt component inject dependencies into a WebViewActivity.
 */
package com.robot.aiya.ui.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
