// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.ClipboardUtils: copies text to the system clipboard.
package dev.utils.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import dev.DevUtils;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static boolean copyText(final CharSequence text) {
        try {
            ClipboardManager manager = (ClipboardManager) DevUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
