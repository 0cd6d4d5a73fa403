package com.calmevik.gbversion.adsmanager;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import counters.AdCounters;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

    @Test
    public void addsTwoSecondsEveryTwoSecondsUntilDestroyed() {
        AdCounters.adCount = 0;
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, AdCounters.adCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(6, AdCounters.adCount);

        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(6, AdCounters.adCount);
    }
}
