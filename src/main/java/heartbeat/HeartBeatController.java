/*
 * Records heartbeat usage data for a user agent and reports it. storeHeartBeat and
 * getHeartBeatData queue a HeartBeatStoreTask or a HeartBeatJsonTask on a one-thread executor,
 * while triggerHeartBeat runs on the caller's thread. All three hold this controller's lock while
 * they use storage, so those parts never overlap. Each storage.get() builds a new HeartBeatStore
 * over the same key.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatController implements HeartBeatDataSource, HeartBeatTrigger {
  public final Context context;
  public final Executor executor;
  public final Set<HeartBeatConsumer> consumers;
  public final Provider<HeartBeatStore> storage;
  public final Provider<UserAgentPublisher> userAgentProvider;

  @Override // HeartBeatDataSource
  public final Task<String> getHeartBeatData() {
    // Credential-protected storage such as shared preferences cannot be read before the user
    // unlocks the device, so an empty payload is returned instead.
    if (!UserManagerCompat.isUserUnlocked(this.context)) {
      return Tasks.forResult("");
    }
    return Tasks.call(this.executor, new HeartBeatJsonTask(this));
  }

  @Override // HeartBeatTrigger
  public final synchronized int triggerHeartBeat() {
    long currentTimeMillis = System.currentTimeMillis();
    HeartBeatStore store = this.storage.get();
    boolean shouldSendHeartBeat;

    synchronized (store) {
      shouldSendHeartBeat = store.shouldSendHeartBeat(currentTimeMillis);
    }
    // Returns 1 without writing anything when the store reports that no heartbeat is due at this
    // time.
    if (!shouldSendHeartBeat) {
      return 1;
    }
    synchronized (store) {
      String date = store.formatDate(System.currentTimeMillis());
      SharedPreferences.Editor editor = store.preferences.edit();
      editor.putString("last-used-date", date);
      // commit writes synchronously, so the date is saved before addUsedDate runs and 3 is
      // returned.
      editor.commit();
      store.addUsedDate(date);
    }
    return 3;
  }

  public HeartBeatController(Context context, String storageKey, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider) {
    Provider<HeartBeatStore> storage = () -> new HeartBeatStore(context, storageKey);
    // With a core size of 0, at most one thread and an unbounded queue, tasks run one at a time in
    // submission order, and the idle thread ends after 30 seconds.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), HeartBeatThreadFactory.INSTANCE);
    this.storage = storage;
    this.consumers = consumers;
    this.executor = executor;
    this.userAgentProvider = userAgentProvider;
    this.context = context;
  }

  public final Task<Void> storeHeartBeat() {
    // With no consumers registered, nothing is stored.
    if (this.consumers.size() <= 0) {
      return Tasks.forResult(null);
    }
    if (!UserManagerCompat.isUserUnlocked(this.context)) {
      return Tasks.forResult(null);
    }
    return Tasks.call(this.executor, new HeartBeatStoreTask(this));
  }
}
