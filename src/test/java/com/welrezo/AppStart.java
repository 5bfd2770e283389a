package com.welrezo;

import android.app.Activity;
import android.content.Intent;

import com.welrezo.server.DriverApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app in Robolectric, its host here, from the launcher
 * activity of the manifest, with the driver API server replacement running and the app pointed
 * at it, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Stopped in finally, so a screen that throws does not leave the server running.
        DriverApiServer server = DriverApiServer.startForApp();
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = open(intent);
            // At most five screens after the launcher one; stops early when a screen starts
            // nothing.
            for (int i = 0; i < 5 && screen != null; i++) {
                Screens.settle();
                // Moving the clock 3 s lets timed work of the screen run, such as a delayed start
                // of the next screen.
                Screens.advance(3000);
                Screens.settle();
                intent = shadowOf(screen).getNextStartedActivity();
                screen = intent == null ? null : open(intent);
            }
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        Screens.settle();
        System.out.println("SCREEN " + Screens.describe(screen));
        return screen;
    }
}
