// Stand-in for Facebook's Graph API user.
package com.facebook.model;

public interface GraphUser {
  String getId();
}
