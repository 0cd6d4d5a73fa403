package com.calmevik.gbversion.adsmanager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import counters.AdCounters;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

// MyApplication joins the build with its screens; until then a plain Application hosts the service.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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
