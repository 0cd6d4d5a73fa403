package heartbeat;

import java.util.List;

/**
 * Immutable pair of a user agent and the dates it was used. Equality holds against any
 * HeartBeatInfo with equal fields, not only this class.
 */
public final class HeartBeatResult extends HeartBeatInfo {
  public final String userAgent;
  public final List<String> usedDates;

  public final String toString() {
    String str = this.userAgent;
    String valueOf = String.valueOf(this.usedDates);
    StringBuilder sb =
        new StringBuilder(str.length() + 49 + valueOf.length());
    sb.append("HeartBeatResult{userAgent=");
    sb.append(str);
    sb.append(", usedDates=");
    sb.append(valueOf);
    sb.append("}");
    return sb.toString();
  }

  /**
   * The user agent must be non-null. The list is kept by reference, and equals and hashCode
   * dereference it.
   */
  public HeartBeatResult(String str, List<String> list) {
    if (str != null) {
      this.userAgent = str;
      this.usedDates = list;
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
    if (!(obj instanceof HeartBeatInfo)) {
      return false;
    }
    HeartBeatInfo heartBeatInfo = (HeartBeatInfo) obj;
    if (this.userAgent.equals(heartBeatInfo.getUserAgent()) && this.usedDates.equals(heartBeatInfo.getUsedDates())) {
      return true;
    }
    return false;
  }

  public final int hashCode() {
    // Both fields are mixed with the 1000003 multiplier, so values that are equal under equals
    // also hash equal.
    return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
  }
}
