/*
 * Stand-in for Huawei Push Kit's RemoteMessage (com.huawei.hms.push), which no registry here
 * serves: a push message whose data payload is a JSON object of strings, read as a map
 * (getDataOfMap) or as its text (getData).
 */
package com.huawei.hms.push;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteMessage {
  private final String data;

  public RemoteMessage(Bundle bundle) {
    String data = bundle.getString("data");
    this.data = data == null ? "" : data;
  }

  public String getData() {
    return data;
  }

  public Map<String, String> getDataOfMap() {
    Map<String, String> map = new HashMap<>();
    if (data.isEmpty()) {
      return map;
    }
    try {
      JSONObject json = new JSONObject(data);
      for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, json.getString(key));
      }
    } catch (JSONException e) {
      map.clear();
    }
    return map;
  }
}
