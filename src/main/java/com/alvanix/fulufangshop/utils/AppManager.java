package com.alvanix.fulufangshop.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.Stack;

/**
 * The open activities, so that the app can close them all when it exits.
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are skipped, so AppExit finishes each activity once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Takes an activity off the stack, finishing it unless that has happened already.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Closes every open activity and ends the process.
     */
    public void AppExit(Context context) {
        // finishActivity removes the top activity each time, so peek is enough and the loop ends.
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
        // The process ends only after every activity has been asked to finish.
        Process.killProcess(Process.myPid());
    }
}
