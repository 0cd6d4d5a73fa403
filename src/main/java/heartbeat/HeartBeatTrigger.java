/*
 * Asks the implementation to record a heartbeat if one is due, and returns an int status code.
 */
package heartbeat;

public interface HeartBeatTrigger {
  int triggerHeartBeat();
}
