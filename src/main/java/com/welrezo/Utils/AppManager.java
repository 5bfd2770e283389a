package com.welrezo.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first; BaseActivity adds each screen on create and removes it on
 * destroy.
 */
public class AppManager {

    /**
     * Made on first use; getInstance is synchronized, so two threads cannot create two managers.
     */
    private static AppManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every open screen, which ends the app's user interface; the process itself is left to
     * the system.
     */
    public void appExit() {
        List<Activity> open;
        // The list is copied and cleared under the lock, and the screens are finished outside it,
        // so a closing screen's removeActivity never changes the list being walked.
        synchronized (this) {
            open = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : open) {
            // Screens already closing are left alone.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
