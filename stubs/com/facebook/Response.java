// Stand-in for Facebook's Graph API response.
package com.facebook;

public class Response {}
