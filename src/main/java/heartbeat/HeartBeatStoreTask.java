package heartbeat;

import java.util.concurrent.Callable;

/**
 * Records one heartbeat for the current user agent, stamped with the current time.
 */
public final class HeartBeatStoreTask implements Callable {
  public final HeartBeatController controller;

  public HeartBeatStoreTask(HeartBeatController heartBeatController) {
    this.controller = heartBeatController;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    HeartBeatController controller2 = this.controller;
    // Locking the controller keeps this write from interleaving with the JSON task's
    // read-and-clear.
    synchronized (controller2) {
      controller2.storage.get().addHeartBeat(System.currentTimeMillis(), controller2.userAgentProvider.get().getUserAgent());
    }
    return null;
  }
}
