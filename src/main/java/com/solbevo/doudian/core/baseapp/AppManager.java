/*
 * Process-wide registry of live activities: a lazily created singleton whose stack BaseActivity
 * pushes to in onCreate and removes from in onDestroy, so finishAllActivity can close whatever is
 * still open.
 */
package com.solbevo.doudian.core.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用中所有Activity的栈（BaseActivity在创建时加入、销毁时移除），用于一次关闭全部界面和退出应用。
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Appends on top; an activity added twice stays in twice, and removeActivity takes out
        // only the first match.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // A copy, because finishing may call back into removeActivity.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared afterwards because finish only schedules destruction; the later removeActivity
        // calls then find nothing left.
        activityStack.clear();
    }

    /**
     * 退出应用：结束所有Activity。The process itself is left to Android (it is not killed), so
     * isBackground changes nothing.
     */
    public void AppExit(Context context, boolean isBackground) {
        finishAllActivity();
    }
}
