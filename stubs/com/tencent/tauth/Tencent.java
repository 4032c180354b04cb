// Stand-in for Tencent's QQ login.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class Tencent {
  String accessToken;

  public static Tencent createInstance(String appId, Context context) {
    return appId.isEmpty() ? null : new Tencent();
  }

  public boolean isSessionValid() { return accessToken != null; }

  /**
   * Completes at once with fixed values; Tencent's SDK shows a login screen.
   */
  public void login(Activity activity, String scope, IUiListener listener) {
    accessToken = UUID.randomUUID().toString();
    listener.onComplete(new JSONObject(Map.of("openid", "2000", "access_token", accessToken, "expires_in", 7200)));
  }

  public void logout(Context context) { accessToken = null; }
}
