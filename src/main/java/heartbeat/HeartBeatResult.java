/*
 * Value class holding a user agent and its list of used dates, with equality and hashing over both
 * fields. Its getters implement the library base type, whose getUserAgent and getUsedDates
 * HeartBeatJsonTask reads for each JSON entry.
 */
package heartbeat;

import java.util.List;

/**
 * Immutable pair of a user agent and the dates it was used. Equality holds against any
 * HeartBeatResult with equal fields, not only this class.
 */
public final class HeartBeatResult extends com.google.firebase.heartbeatinfo.HeartBeatResult {
  public final String userAgent;
  public final List<String> usedDates;

  public final String toString() {
    String userAgent = this.userAgent;
    String usedDates = String.valueOf(this.usedDates);
    StringBuilder sb =
        new StringBuilder(userAgent.length() + 49 + usedDates.length());
    sb.append("HeartBeatResult{userAgent=");
    sb.append(userAgent);
    sb.append(", usedDates=");
    sb.append(usedDates);
    sb.append("}");
    return sb.toString();
  }

  public HeartBeatResult(String userAgent, List<String> usedDates) {
    // Only userAgent is checked; usedDates is stored as given.
    if (userAgent != null) {
      this.userAgent = userAgent;
      this.usedDates = usedDates;
      return;
    }
    throw new NullPointerException("Null userAgent");
  }

  @Override
  public final List<String> getUsedDates() {
    return this.usedDates;
  }

  @Override
  public final String getUserAgent() {
    return this.userAgent;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof com.google.firebase.heartbeatinfo.HeartBeatResult)) {
      return false;
    }
    com.google.firebase.heartbeatinfo.HeartBeatResult other = (com.google.firebase.heartbeatinfo.HeartBeatResult) obj;
    if (this.userAgent.equals(other.getUserAgent()) && this.usedDates.equals(other.getUsedDates())) {
      return true;
    }
    return false;
  }

  public final int hashCode() {
    // Multiplies the user agent hash by a fixed constant before xoring in the list hash, so the
    // two fields do not contribute symmetrically.
    return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
  }
}
