// Stands in for evan.wang's util.FileUtil: a small replacement written from the app's callers.
package evan.wang.util;

import java.io.File;

public class FileUtil {

    /** Makes the folder when it is missing and returns its path unchanged. */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }
}
