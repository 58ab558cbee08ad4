package com.alvanix.fulufangshop.widget;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers: app version, file extension, comma-separated lists.
 */
public class StringUtils {

    /**
     * @return the app's versionName, "" when it cannot be read
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 read only the basic package info, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return the part after the last dot ("jpg" for "a/b.jpg"), the whole name when it has no dot
     */
    public static String getExtensionName(String fileName) {
        // Only the last dot counts: "a.tar.gz" gives "gz". A name ending in a dot gives "".
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot + 1) : fileName;
    }

    /**
     * Splits "a,b,c" into its non-blank parts; null or "" gives an empty list.
     */
    public static List<String> StringToList(String str) {
        List<String> list = new ArrayList<>();
        if (str == null) {
            return list;
        }
        // Blank parts are skipped, so "a, ,b" gives [a, b] and "" gives an empty list.
        for (String part : str.split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }
}
