// Stand-in for firebase-common's HeartBeatConsumer (a marker for who consumes heartbeats) under the name heartbeat.HeartBeatListener.
package heartbeat;

public interface HeartBeatListener {
}
