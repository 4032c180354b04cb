// Stand-in for Facebook's session states.
package com.facebook;

public enum SessionState {
  CREATED, OPENED, CLOSED;

  public boolean isClosed() { return this == CLOSED; }
}
