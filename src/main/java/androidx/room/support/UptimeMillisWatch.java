package androidx.room.support;

import android.os.SystemClock;

public final class UptimeMillisWatch implements AutoCloser.Watch {
    @Override // androidx.room.support.AutoCloser.Watch
    public final long getMillis() {
        // reading the static field makes sure AutoCloser is initialized
        int i = AutoCloser.classInitMarker;
        // Uptime stops during deep sleep, so time spent asleep is not counted.
        return SystemClock.uptimeMillis();
    }
}
