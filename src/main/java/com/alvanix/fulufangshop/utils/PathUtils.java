package com.alvanix.fulufangshop.utils;

import android.os.Environment;

import com.alvanix.fulufangshop.modle.LocalUser;

import java.io.File;

public class PathUtils {

    /**
     * The folder for compressed pictures on external storage, made when missing.
     */
    public static String getImageDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), LocalUser.FilePath_Cache);
        // The result is ignored; mkdirs returns false when the folder already exists as well.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
