/*
 * Shows the configured site in a WebView whose JavaScript can call a JsInterface named Android,
 * and reloads that site with the login provider, id, token and any extra query parameters when
 * reloadWhenSocialConnected is called.
 */
package com.tapjoy.mytapjoy;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.tauth.Tencent;

import java.util.HashMap;

public class WebActivity extends Activity {
  WebView mWebView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mWebView = new WebView(this);
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.addJavascriptInterface(
        new JsInterface(this, this, Tencent.createInstance(getString(R.string.qq_app_id), this)), "Android");
    setContentView(mWebView);
    mWebView.loadUrl(getString(R.string.site_url));
  }

  public void reloadWhenSocialConnected(String id, String token, String provider, HashMap<String, String> params) {
    Uri.Builder url = Uri.parse(getString(R.string.site_url)).buildUpon()
        .appendQueryParameter("provider", provider)
        .appendQueryParameter("id", id)
        .appendQueryParameter("token", token);
    if (params != null) {
      params.forEach(url::appendQueryParameter);
    }
    // runOnUiThread lets callers on any thread reach the WebView, which must only be used on the
    // UI thread.
    runOnUiThread(() -> mWebView.loadUrl(url.toString()));
  }
}
