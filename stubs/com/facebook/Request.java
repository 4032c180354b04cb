// Stand-in for Facebook's Graph API request.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {
  public interface GraphUserCallback { void onCompleted(GraphUser user, Response response); }

  Runnable call;
  Request(Runnable call) { this.call = call; }

  public static Request newMeRequest(Session session, GraphUserCallback callback) {
    return new Request(() -> callback.onCompleted(session.isOpened() ? () -> "1000" : null, new Response()));
  }

  /**
   * Runs the callback synchronously, unlike Facebook's asynchronous request.
   */
  public void executeAsync() { call.run(); }
}
