/*
 * Robolectric tests that take the Android bridge from the activity's shadow WebView, call it, and
 * check the toast or the last URL the WebView loaded, using the stubbed SDKs.
 */
package com.tapjoy.mytapjoy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
  WebActivity activity = Robolectric.setupActivity(WebActivity.class);
  ShadowWebView web = shadowOf(activity.mWebView);
  JsInterface bridge = (JsInterface) web.getJavascriptInterface("Android");

  @Test
  public void showToast() {
    bridge.showToast("hi");
    assertEquals("hi", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void connectToFacebook() {
    bridge.connectToFacebook();
    String url = "http://localhost:8080/?provider=facebook&id=1000&token=" + com.facebook.Session.getActiveSession().getAccessToken();
    assertEquals(url, web.getLastLoadedUrl());
    // Blanking the page shows that the second connect reloads the identical URL, reusing the open
    // session's token.
    activity.mWebView.loadUrl("about:blank");
    bridge.connectToFacebook();
    assertEquals(url, web.getLastLoadedUrl());
    // Asking for a permission the session lacks gives a new stub token, so the URL differs.
    bridge.permissions = java.util.List.of("user_friends");
    bridge.connectToFacebook();
    assertNotEquals(url, web.getLastLoadedUrl());
  }

  @Test
  public void connectToQQ() {
    bridge.connectToQQ();
    var url = android.net.Uri.parse(web.getLastLoadedUrl());
    assertEquals("qq_connect", url.getQueryParameter("provider"));
    // The expected expiry is now plus the stub's 7200-second expires_in, within 5 seconds.
    assertEquals(System.currentTimeMillis() / 1000 + 7200, Long.parseLong(url.getQueryParameter("qq_expires_at")), 5);
    bridge.connectToQQ();
    assertFalse(web.getLastLoadedUrl().contains(url.getQueryParameter("token")));

    // A null QQ client must show an alert instead.
    new JsInterface(activity, activity, null).connectToQQ();
    ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("QQ login", alert.getTitle());
    assertEquals("QQ login is not available.", alert.getMessage());
  }
}
