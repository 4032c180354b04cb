// Stand-in for Tencent's QQ login error.
package com.tencent.tauth;

public class UiError {}
