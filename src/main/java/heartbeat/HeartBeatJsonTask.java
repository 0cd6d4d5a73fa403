/*
 * Builds the heartbeat payload on the controller's executor. It reads every stored heartbeat,
 * clears old ones, writes the heartbeats as JSON, and returns that JSON gzip-compressed and then
 * base64-encoded as one string. The whole run holds the controller's lock, so stores and triggers
 * wait until it ends.
 */
package heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatJsonTask implements Callable<String> {
  public final HeartBeatController controller;

  public HeartBeatJsonTask(HeartBeatController controller) {
    this.controller = controller;
  }

  @Override // java.util.concurrent.Callable
  public final String call() throws IOException, JSONException {
    synchronized (controller) {
      HeartBeatStore store = controller.storage.get();
      List<HeartBeatResult> allHeartBeats = store.getAllHeartBeats();
      store.clearOldHeartBeats();
      JSONArray heartBeatArray = new JSONArray();
      for (int i = 0; i < allHeartBeats.size(); i++) {
        HeartBeatResult heartBeat = allHeartBeats.get(i);
        JSONObject entry = new JSONObject();
        entry.put("agent", heartBeat.getUserAgent());
        entry.put("dates", new JSONArray(heartBeat.getUsedDates()));
        heartBeatArray.put(entry);
      }
      // The payload has the shape {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}, with one
      // array entry for each HeartBeatResult read.
      JSONObject payload = new JSONObject();
      payload.put("heartbeats", heartBeatArray);
      payload.put("version", "2");
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // Both streams must be closed before reading the result so that the gzip trailer and base64 tail are flushed.
      try (Base64OutputStream base64Stream = new Base64OutputStream(byteArrayOutputStream, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)) {
        try (GZIPOutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
          gzipStream.write(payload.toString().getBytes("UTF-8"));
        }
      }
      // Base64 output is ASCII, so decoding the bytes as UTF-8 returns it unchanged.
      return byteArrayOutputStream.toString("UTF-8");
    }
  }
}
