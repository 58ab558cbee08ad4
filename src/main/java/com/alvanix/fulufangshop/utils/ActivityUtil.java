/*
 * Static helpers that build an Intent for a target Activity class, attach an optional Bundle as
 * extras, and launch it from an Activity or Fragment, optionally for a result. When the finish
 * flag is set, most Activity variants empty the caller's decor view, finish it and tell the
 * AppManager singleton to drop it. The Fragment variant only finishes the host activity. Each
 * launch is issued before any finishing.
 */
package com.alvanix.fulufangshop.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

/**
 * 封装activity启动方法，动画效果
 */
public class ActivityUtil {


    /**
     * Launches cls, tears the caller down if finish is true, and then sets a fade transition.
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // When finish is true, the caller's views are removed, the activity is finished, and
        // AppManager is told to drop it, in that order.
        if (finish) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
            activity.finish();
            AppManager.getInstance().finishActivity(activity);
        }

        // Called after both the start and the finish, so the fade covers this whole switch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same steps as startActivity but with no transition override, so the system default animation
     * plays.
     */
    public static void startActivityDefault(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (finish) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
            activity.finish();
            AppManager.getInstance().finishActivity(activity);
        }
    }

    /**
     * 启动activity，当前activity保持不变（finish 参数不起作用）
     */
    public static void startActivityBack(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * requestCode is handed back to the calling activity's onActivityResult.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle, boolean finish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        if (finish) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
            activity.finish();
            AppManager.getInstance().finishActivity(activity);
        }
    }

    /**
     * 在fragment调用 startActivityForResult
     */
    public static void startActivityForResult(Fragment fragment, Class<?> cls, int reqCode, Bundle bundle, boolean finish) {
        // getActivity() supplies the Context, so the fragment must be attached to an activity.
        Intent intent = new Intent(fragment.getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting through the fragment routes the result to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, reqCode);
        // Here finish only ends the host activity, without clearing its views or updating
        // AppManager.
        if (finish) {
            fragment.getActivity().finish();
        }
    }

    /**
     * Takes a ready Intent, so any action or flags already set on it are kept, and bundle extras
     * are added to it.
     */
    public static void startActivityForResultIntent(Activity activity, Intent intent, Bundle bundle, int requestCode, boolean finish) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        if (finish) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
            activity.finish();
            AppManager.getInstance().finishActivity(activity);
        }
    }

    /**
     * 关闭当前activity
     */
    public static void finishActivity(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        // The decor view was emptied just above, before finish() runs, and AppManager is updated
        // afterwards.
        activity.finish();
        AppManager.getInstance().finishActivity(activity);
    }

}
