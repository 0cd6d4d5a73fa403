/*
 * Runs a repeating timer on the main looper that adds 2 to AdCounters.adCount every 2000 ms while
 * the service exists. onCreate posts the first tick, each tick reposts itself, and onDestroy
 * removes the pending tick to end the chain.
 */
package com.calmevik.gbversion.adsmanager;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import counters.AdCounters;

public class MyService extends Service {
    public Handler handler;
    public Ticker timeTicker;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        timeTicker = new Ticker();
        handler.postDelayed(timeTicker, 2000);
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacks(timeTicker);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and the
        // recreated service starts the ticker again in onCreate.
        return START_STICKY;
    }

    // Adds two seconds to the shared counter every two seconds.
    public final class Ticker implements Runnable {
        @Override
        public final void run() {
            AdCounters.adCount += 2;
            // Reposting the same timeTicker instance is what lets removeCallbacks in onDestroy
            // cancel it.
            handler.postDelayed(timeTicker, 2000);
        }
    }

}
