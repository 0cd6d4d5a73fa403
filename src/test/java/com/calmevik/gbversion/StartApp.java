/*
 * launch starts the server and calls follow. follow grants every permission the manifest requests,
 * then builds and shows each activity named by the latest started intent, lets it run through
 * settle, saves a screenshot and takes the next intent Robolectric recorded. The loop stops when a
 * screen starts nothing or after 20 screens, and the last activity built goes back to start, which
 * prints it. follow and settle are public and static, so other tests can drive the same path.
 */
package com.calmevik.gbversion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StandInServer;

/**
 * The host's start of the app (README: mvn -B test -Dtest=StartApp): the launcher activity the
 * manifest declares, inside the application class, online against the stand-in server
 * (stubs/server: geo lookup and remote config), with the permissions the manifest asks for
 * granted. It follows the screens that open by themselves, saves a screenshot of each in
 * target/screens/ and prints the activity it ends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity last = launch();
        System.out.println("Ended on: " + last.getClass().getName());
    }

    /** Starts the stand-in server on its own data, then follows the launcher; returns the last screen. */
    public static Activity launch() throws Exception {
        StandInServer.start();
        return follow();
    }

    /** Starts the launcher activity and each screen it opens in turn; returns the last one. */
    public static Activity follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not create the manifest's content providers by itself, so the
        // androidx.startup InitializationProvider is created here, before any activity.
        Robolectric.setupContentProvider(InitializationProvider.class);
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // intent becomes null once a screen starts nothing; the cap of 20 stops a chain of screens
        // that keep starting one another.
        for (int screen = 1; intent != null && screen <= 20; screen++) {
            current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().visible().get();
            settle();
            screenshot(current, screen);
            // Takes the oldest recorded start off Robolectric's queue; null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        return current;
    }

    /**
     * Runs the main looper in steps of app time while background work (Retrofit, Volley) answers,
     * until a screen is started or for up to 3 s of real time.
     */
    public static void settle() throws InterruptedException {
        // peekNextStartedActivity looks without removing, so follow still receives the intent
        // afterwards. Each of the 60 rounds advances app time by 250 ms and sleeps 50 ms, which
        // gives the 3 s of real time.
        for (int i = 0; i < 60 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    static void screenshot(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that has not been laid out has a width or height of 0, and createBitmap rejects
        // 0, so the 1-pixel floor keeps the screenshot from throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by position in the chain, so two visits to the same activity give two
        // files.
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
