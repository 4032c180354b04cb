// Stand-in for Facebook's default audiences.
package com.facebook;

public enum SessionDefaultAudience { FRIENDS }
