/*
 * Supplies the encoded heartbeat payload asynchronously as a Task of String.
 */
package heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatDataSource {
  Task<String> getHeartBeatData();
}
