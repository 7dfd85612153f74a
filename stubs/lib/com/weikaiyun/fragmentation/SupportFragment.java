// Stand-in for SFragmentation (com.github.weikaiyun.SFragmentation): SupportFragment, the base of every
// fragment. A fragment is visible while resumed (as SFragmentation does with setMaxLifecycle): lazyInit() runs on
// the first resume, onVisible()/onInvisible() on each resume/pause.
package com.weikaiyun.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {

    private final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.visible = true;
        if (!initialized) {
            initialized = true;
            lazyInit();
        }
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.visible = false;
        onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }

    /** Called the first time the fragment becomes visible. */
    public void lazyInit() {
    }

    /** Called each time the fragment becomes visible. */
    public void onVisible() {
    }

    /** Called each time the fragment stops being visible. */
    public void onInvisible() {
    }

    /** Runs the action on the main thread after the work already queued. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
