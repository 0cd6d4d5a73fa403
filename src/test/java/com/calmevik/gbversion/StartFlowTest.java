package com.calmevik.gbversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.calmevik.gbversion.activities.MainHomeActivityView;
import com.calmevik.gbversion.adsmanager.StartMainActivity;
import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void launcherReachesStartScreenWhoseButtonOpensTheMainMenu() throws Exception {
        Activity start = StartApp.launch();
        assertEquals(StartMainActivity.class, start.getClass());

        start.findViewById(R.id.start).performClick();
        StartApp.settle();
        assertEquals(MainHomeActivityView.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
