/*
 * Adds one heartbeat for the current time and the user agent that the provider gives at that
 * moment. It holds the controller's lock so it cannot interleave with a trigger or a payload
 * build.
 */
package heartbeat;

import java.util.concurrent.Callable;

public final class HeartBeatStoreTask implements Callable<Void> {
  public final HeartBeatController controller;

  public HeartBeatStoreTask(HeartBeatController controller) {
    this.controller = controller;
  }

  @Override // java.util.concurrent.Callable
  public final Void call() {
    synchronized (controller) {
      controller.storage.get().addHeartBeat(System.currentTimeMillis(), controller.userAgentProvider.get().getUserAgent());
    }
    return null;
  }
}
