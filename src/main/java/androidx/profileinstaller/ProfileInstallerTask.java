/*
 * Runs profile installation either directly or by re-posting itself: a task built with mode 0
 * queues a copy of itself with mode 1 on a new executor and returns at once, while any other mode
 * calls ProfileInstaller.writeProfile on the current thread with the default diagnostics callback.
 */
package androidx.profileinstaller;

import android.content.Context;

import androidx.arch.core.executor.ModeExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallerTask implements Runnable {
    public final int mode;
    public final Context context;

    public ProfileInstallerTask(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // mode 0 hands the work to a single background thread, which runs mode 1
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallerTask(this.context, 1));
                return;
            // Every nonzero mode ends here, so the copy queued by mode 0 does its write on the
            // pool's worker thread.
            default:
                ModeExecutor executor = new ModeExecutor(2);
                ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.DEFAULT_DIAGNOSTICS;
                ProfileInstaller.writeProfile(this.context, executor, diagnosticsCallback, false);
                return;
        }
    }
}
