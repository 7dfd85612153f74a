// Stand-in for DevUtils (io.github.afkt:DevJava) dev.utils.common.FileUtils: File lookups by path.
package dev.utils.common;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static File getFile(final String filePath) {
        return filePath == null ? null : new File(filePath);
    }

    /** Whether the path names an existing regular file. */
    public static boolean isFile(final String filePath) {
        File file = getFile(filePath);
        return file != null && file.exists() && file.isFile();
    }

    /** Last-modified time of the file at the path; 0 when there is none. */
    public static long getFileLastModified(final String filePath) {
        File file = getFile(filePath);
        return file == null ? 0L : file.lastModified();
    }
}
