// Stand-in for firebase-common's HeartBeatResult (user agent + used dates) under the name heartbeat.HeartBeatInfo.
package heartbeat;

import java.util.List;

public abstract class HeartBeatInfo {
    public abstract String getUserAgent();

    public abstract List<String> getUsedDates();
}
