// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.PathUtils: the app's external and internal
// storage folders (only the download folder is used).
package dev.utils.app;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import dev.DevUtils;

public final class PathUtils {

    private static final AppExternalPath APP_EXTERNAL = new AppExternalPath();
    private static final InternalPath INTERNAL = new InternalPath();

    private PathUtils() {
    }

    public static AppExternalPath getAppExternal() {
        return APP_EXTERNAL;
    }

    public static InternalPath getInternal() {
        return INTERNAL;
    }

    /** /storage/emulated/0/Android/data/<package>/files/... */
    public static final class AppExternalPath {
        /** The app's external download folder, or null when external storage is unavailable. */
        public File getAppDownloadDir() {
            Context context = DevUtils.getContext();
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }

        public String getAppDownloadPath() {
            File dir = getAppDownloadDir();
            return dir == null ? null : dir.getAbsolutePath();
        }
    }

    /** /data/data/<package>/... */
    public static final class InternalPath {
        public File getAppDownloadDir() {
            File dir = new File(DevUtils.getContext().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            if (!dir.exists()) dir.mkdirs();
            return dir;
        }

        public String getAppDownloadPath() {
            return getAppDownloadDir().getAbsolutePath();
        }
    }
}
