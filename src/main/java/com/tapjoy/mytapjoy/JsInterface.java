/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface, so a page can show a
 * toast or sign the user in with Facebook or QQ. Both sign-in paths end the same way: they pass a
 * user id, an access token, a provider name and optional extra parameters to
 * WebActivity.reloadWhenSocialConnected. The Facebook path reuses or creates the active session
 * and makes sure the required read permissions are granted before it queries the /me user. The QQ
 * path logs in through the Tencent client and turns the relative token lifetime into an absolute
 * expiry.
 */
package com.tapjoy.mytapjoy;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsInterface {
  Tencent mTencent;
  Context mContext;
  WebActivity mActivity;
  List<String> permissions;

  /** Instantiate the interface and set the context */
  JsInterface(Context c, WebActivity activity, Tencent t) {
    mContext = c;
    mActivity = activity;
    // These are the read permissions every Facebook sign-in must hold; connectToFacebook, the
    // callback and acquirePermission all check against or request this same list.
    permissions = Arrays.asList("email", "user_birthday");
    mTencent = t;
  }

  @JavascriptInterface
  public void showToast(String toast) {
    Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
  }

  @JavascriptInterface
  public void connectToFacebook() {
    Session.StatusCallback facebookCallback = new Session.StatusCallback() {
      @Override
      public void call(final Session session, SessionState state, Exception exception) {
        if (session.isOpened()) {
          // If any required permission is still missing, it is requested again with this same
          // callback, so the callback runs again once the grant finishes.
          if (!session.getPermissions().containsAll(permissions)) {
            acquirePermission(session, this);
          } else {
            // make request to the /me API
            Request.newMeRequest(session, new Request.GraphUserCallback() {
            // callback after Graph API response with user object
              @Override
              public void onCompleted(GraphUser user, Response response) {
                // user is null when the Graph request fails, and then nothing is reloaded.
                if (user != null) {
                  mActivity.reloadWhenSocialConnected(user.getId(), session.getAccessToken(), "facebook", null);
                }
              }
            }).executeAsync();
          }
        }
      }
    };
    
    Session session = Session.getActiveSession();
    // A missing or closed session is replaced by a new one that is set as active, so the code
    // below always works on a non-null session.
    if (session == null || session.getState().isClosed()) {
      session = new Session.Builder(mContext).build();
      Session.setActiveSession(session);
    }

    // The session is opened directly only when it already holds every required permission;
    // otherwise acquirePermission asks for them.
    if (session.getPermissions().containsAll(permissions)) {
      Session.openActiveSession(mActivity, true, facebookCallback);
    } else {
      acquirePermission(session, facebookCallback);
    }
  }

  private void acquirePermission(Session session, Session.StatusCallback callback) {
    Session.OpenRequest op = new Session.OpenRequest(mActivity);
    op.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
    op.setCallback(callback);
    op.setPermissions(permissions);
    op.setDefaultAudience(SessionDefaultAudience.FRIENDS);
    // An open session only needs the extra read permissions added. An unopened one is opened for
    // read with the request built above, which suppresses single sign-on.
    if (session.isOpened()) {
      session.requestNewReadPermissions(new Session.NewPermissionsRequest(mActivity, permissions).setCallback(callback));
    } else {
      session.openForRead(op);
    }
  }

  @JavascriptInterface
  public void connectToQQ() {
    // Without a Tencent client, show an error dialog
    if (mTencent == null) {
      new AlertDialog.Builder(mContext)
      .setTitle(R.string.qq_alert_title)
      .setMessage(R.string.qq_alert_content)
      .setPositiveButton(android.R.string.ok, null)
      .setIcon(android.R.drawable.ic_dialog_alert)
      .show();
    } else {
      IUiListener listener = new IUiListener() {
        @Override
        public void onError(UiError error) {}
        @Override
        public void onComplete(JSONObject json) {
          final HashMap<String, String> params = new HashMap<String, String>();
          try {
            // This stores the expiry as absolute seconds. For example, a clock of 1,000,000,000 ms
            // gives 1,000,000 s, and an expires_in of 7,776,000 makes the expiry 8,776,000.
            params.put("qq_expires_at", Long.toString(
                (System.currentTimeMillis() / 1000L) + json.getLong("expires_in")));
            // A missing key or a non-numeric value throws JSONException, which is only logged
            // below, so no reload happens.
            mActivity.reloadWhenSocialConnected(json.getString("openid"), json.getString("access_token"), "qq_connect", params);
          } catch (NumberFormatException e) {
            e.printStackTrace();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        @Override
        public void onCancel() {}
      };
      // A still valid session is logged out before logging in again
      if (!mTencent.isSessionValid()) {
        mTencent.login(mActivity, "get_info,get_user_info", listener);
      } else {
        mTencent.logout(mContext);
        mTencent.login(mActivity, "get_info,get_user_info", listener);
      }
	}
  }
}
