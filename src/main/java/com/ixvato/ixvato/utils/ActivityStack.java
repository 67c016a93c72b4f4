/*
 * Keeps a process-wide list of open BaseActivity instances so callers can look up, finish or close
 * activities by instance or by class name. The list is a static field created by the private
 * constructor, so it exists only after getInstance has run, and finishAll clears it and sets it to
 * null. The finishing methods call finish() on each match but leave list removal to
 * removeActivity. A separate static counter is kept through incrementCount and decrementCount.
 */
package com.ixvato.ixvato.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvato.ixvato.base.BaseActivity;

import java.util.LinkedList;

public class ActivityStack {

    public static ActivityStack instance;
    private static LinkedList<BaseActivity> activities;

    private static int count;

    private ActivityStack() {
        activities = new LinkedList<>();
    }

    /**
     * Lazily creates the single instance, which also creates the shared list.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    /**
     * Static, so it returns null before getInstance has run and after finishAll.
     */
    public static LinkedList<BaseActivity> getActivities() {
        return activities;
    }

    /**
     * 退出整个程序
     */
    public void exitApp() {
        finishAll();
        // Exits the process with status 0 after asking every tracked activity to finish.
        System.exit(0);
    }

    /**
     * 添加一个activity
     *
     * @param activity Activity实例
     */
    public void addActivity(BaseActivity activity) {
        // Null and already-listed activities are ignored, so each instance appears once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 根据Activity的类对象全名称获取Activity实例
     *
     * @param activityClassName Activity的类对象
     * @return Activity实例
     */
    public Activity getActivityByClassName(String activityClassName) {
        // Compares the full class name from the component name. The first match in insertion order
        // is returned, or null if none matches.
        for (BaseActivity activity : activities) {
            if (activity != null) {
                if (TextUtils.equals(activity.getComponentName().getClassName(), activityClassName)) {
                    return activity;
                }
            }
        }

        return null;
    }

    /**
     * 根据Activity的类名全称结束某个activity
     *
     * @param activityClassName Activity的类对象
     */
    public void finishByClassName(String activityClassName) {
        // Every activity whose class name matches is finished, not only the first.
        for (BaseActivity activity : activities) {
            if (activity != null) {
                if (TextUtils.equals(activity.getComponentName().getClassName(), activityClassName)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 从栈中移除某个activity
     *
     * @param activity Activity实例
     */
    public void removeActivity(Activity activity) {
        if (activity != null && activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    /**
     * 结束除该activity以外的所有的Activity
     *
     * @param activity Activity实例
     */
    public void finishAllExcept(BaseActivity activity) {
        for (BaseActivity act : activities) {
            // Compared by reference, so only that exact instance is kept open.
            if (act != null && act != activity) {
                act.finish();
            }
        }
    }

    /**
     * 根据Activity的类名结束其他所有的Activity
     *
     * @param activityClassName Activity的类对象
     */
    public void finishAllExceptClassName(String activityClassName) {
        for (BaseActivity activity : activities) {
            if (activity != null) {
                if (!TextUtils.equals(activity.getComponentName().getClassName(), activityClassName)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束所有的activity
     */
    public void finishAll() {
        for (BaseActivity act : activities) {
            if (act != null) {
                act.finish();
            }
        }
        // The list is emptied and the field set to null after every activity has been asked to
        // finish.
        activities.clear();
        activities = null;
    }

    public static void incrementCount() {
        count++;
    }

    public static int decrementCount() {
        // Returns the value from before the decrement: with count 1 it returns 1 and leaves 0.
        return count--;
    }
}
