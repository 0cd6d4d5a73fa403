// Stand-in for firebase-common's HeartBeatInfoStorage (package-private there) under the name
// heartbeat.HeartBeatStore: it opens the preferences file and stores no heartbeat, so none is due.
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

public class HeartBeatStore {
    public final SharedPreferences preferences;

    public HeartBeatStore(Context context, String key) {
        preferences = context.getSharedPreferences("FirebaseAppHeartBeatStorage" + key, Context.MODE_PRIVATE);
    }

    public boolean shouldSendHeartBeat(long millis) {
        return false;
    }

    public String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date(millis));
    }

    public void addUsedDate(String date) {
    }

    public List<HeartBeatResult> getAllHeartBeats() {
        return new ArrayList<>();
    }

    public void clearOldHeartBeats() {
    }

    /**
     * Stores nothing, so getAllHeartBeats stays empty; the real storage records the date and user
     * agent.
     */
    public void addHeartBeat(long millis, String userAgent) {
    }
}
