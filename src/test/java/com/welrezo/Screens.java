package com.welrezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrezo.Http.ComparatorUtil;
import com.welrezo.Utils.FinalTools;
import com.welrezo.server.DriverApiServer;
import com.welrezo.server.ServerState;

import muan.com.utils.Tools.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens as a driver would: opens the screens that the app starts, lets the
 * server's answers (RxJava io threads) reach the main looper, and reads what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * A driver logged in as LoginActivity leaves it: the server's SMS code for the mobile is
     * checked by the server with the push registration id the app saved, and the token and key
     * it issues are saved and set as the app sets them.
     */
    @SuppressWarnings("unchecked")
    public static void loggedIn(DriverApiServer server, String mobile) {
        ServerState state = server.getState();
        state.sendSmsCode(mobile);
        // The login below reads the id saved under "jpushid", so pending main-looper work runs
        // first.
        shadowOf(Looper.getMainLooper()).idle(); // the push service's registration broadcast
        // The cast holds only if login answers with a map that has "token" and "key"; otherwise
        // the cast fails or the lookups give null.
        Map<String, String> session = (Map<String, String>) state.login(mobile, state.lastSmsCode(mobile),
                PreferenceUtils.getInstance().getString("jpushid", ""));
        PreferenceUtils.getInstance().saveString(FinalTools.KEY_TOKEN, session.get("token"));
        PreferenceUtils.getInstance().saveString(FinalTools.KEY_KEY, session.get("key"));
        // Saving to preferences leaves these static fields unchanged, so they are set here as
        // well.
        FinalTools.TOKEN = session.get("token");
        ComparatorUtil.KEY = session.get("key");
    }

    /** Stops the server but keeps the app pointed at its port: each request is refused, as with no network. */
    public static void serverDown(DriverApiServer server) {
        String url = server.getBaseUrl();
        server.stop();
        // This is set after stop so the app still targets the old port, where every connection is
        // now refused.
        System.setProperty(DriverApiServer.SERVER_PROPERTY, url);
    }

    /** Runs a step whose request the server does not answer: the failure is shown. */
    public static void failed(Runnable step) {
        // Clearing first keeps an earlier toast with the same text from ending the wait at once.
        ShadowToast.reset();
        step.run();
        waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper until the condition holds, giving io threads time to answer. */
    public static void waitUntil(BooleanSupplier condition) {
        // This uses the wall clock, not the looper clock, because io threads answer in real time;
        // the wait gives up after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // The sleep gives worker threads time to post their results; the condition is
                // checked about every 20 ms, so at most about 500 times.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending io work finish and the main looper run it, for a short while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This last pass runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due (delays, countdowns, polls). */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Opens the screen that {@code from} started last, or fails when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Each call consumes one started intent, so a second call gives the screen started before
        // it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got "
                    + intent.getComponent().getClassName());
        }
        // The screen is built with the started intent, so its extras reach the screen before it is
        // set up.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the visible text views of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views in a view (e.g. a list row), in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The row at position of a list, after laying the list out on a 1080x1920 screen. */
    public static View row(RecyclerView list, int position) {
        // Rows exist only after a layout pass, so the list is measured and laid out first. A
        // position outside the first 1920 px has no holder and fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " laid out");
        }
        return holder.itemView;
    }

    /** Taps a view, then runs the main looper (ButterKnife lets the next tap through only then). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, even children that are marked
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so the list holds only shown words.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A screen as the start command prints it: the activity, then its visible texts. */
    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity);
    }
}
