package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the heartbeat payload as JSON, then gzip, then base64, and returns it as a string.
 */
public final class HeartBeatJsonTask implements Callable {
  public final HeartBeatController controller;

  public HeartBeatJsonTask(HeartBeatController heartBeatController) {
    this.controller = heartBeatController;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() throws IOException, JSONException {
    HeartBeatController controller2 = this.controller;
    synchronized (controller2) {
      HeartBeatStore store = controller2.storage.get();
      // The store is read before it is cleared, so the payload still includes any entries the
      // clear removes.
      List<HeartBeatInfo> allHeartBeats = store.getAllHeartBeats();
      store.clearOldHeartBeats();
      JSONArray jSONArray = new JSONArray();
      for (int i = 0; i < allHeartBeats.size(); i++) {
        HeartBeatInfo heartBeatInfo = allHeartBeats.get(i);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("agent", heartBeatInfo.getUserAgent());
        jSONObject.put("dates", new JSONArray(heartBeatInfo.getUsedDates()));
        jSONArray.put(jSONObject);
      }
      // The resulting shape is {"heartbeats":[{"agent":..., "dates":[...]}], "version":"2"}.
      JSONObject jSONObject2 = new JSONObject();
      jSONObject2.put("heartbeats", jSONArray);
      jSONObject2.put("version", "2");
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // Both streams must be closed before reading the result so that the gzip trailer and base64 tail are flushed.
      try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
        try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
          gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
        }
      }
      // Base64 output is plain ASCII, so decoding it as UTF-8 cannot alter it.
      return byteArrayOutputStream.toString("UTF-8");
    }
  }
}
