// Stand-in for Facebook's login session.
package com.facebook;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.UUID;

public class Session {
  public interface StatusCallback { void call(Session session, SessionState state, Exception exception); }

  static Session active;
  List<String> permissions = List.of();
  String accessToken;

  public static Session getActiveSession() { return active; }
  public static void setActiveSession(Session session) { active = session; }

  /**
   * Ignores allowLoginUI and reports the existing active session at once, unlike Facebook's SDK,
   * which opens a login session.
   */
  public static void openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
    callback.call(active, active.getState(), null);
  }

  public void openForRead(OpenRequest request) {
    if (isOpened()) throw new UnsupportedOperationException();
    requestNewReadPermissions(request);
  }

  /**
   * Replaces the permission list and token, whereas Facebook's SDK adds the new permissions.
   */
  public void requestNewReadPermissions(OpenRequest request) {
    permissions = request.permissions;
    accessToken = UUID.randomUUID().toString();
    request.callback.call(this, SessionState.OPENED, null);
  }

  public boolean isOpened() { return accessToken != null; }
  public SessionState getState() { return isOpened() ? SessionState.OPENED : SessionState.CREATED; }
  public List<String> getPermissions() { return permissions; }
  public String getAccessToken() { return accessToken; }

  public static class Builder {
    public Builder(Context context) {}
    public Session build() { return new Session(); }
  }

  public static class OpenRequest {
    StatusCallback callback;
    List<String> permissions;
    public OpenRequest(Activity activity) {}
    public void setLoginBehavior(SessionLoginBehavior behavior) {}
    public OpenRequest setCallback(StatusCallback callback) { this.callback = callback; return this; }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }
    public void setDefaultAudience(SessionDefaultAudience audience) {}
  }

  public static class NewPermissionsRequest extends OpenRequest {
    public NewPermissionsRequest(Activity activity, List<String> permissions) { super(activity); setPermissions(permissions); }
  }
}
