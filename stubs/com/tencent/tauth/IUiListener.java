// Stand-in for Tencent's QQ login listener.
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {
  void onComplete(JSONObject json);
  void onError(UiError error);
  void onCancel();
}
