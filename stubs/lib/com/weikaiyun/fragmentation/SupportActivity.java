// Stand-in for SFragmentation (com.github.weikaiyun.SFragmentation): SupportActivity, the base of every
// screen. Back presses go to onBackPressedSupport(); loadRootFragment puts the first fragment into a container;
// post queues work on the main thread.
package com.weikaiyun.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The fragments are not asked first here; SFragmentation lets the active fragment
                // handle the press before this runs.
                onBackPressedSupport();
            }
        });
    }

    /** Back press: pops the fragment back stack while it holds more than the root, else closes the screen. */
    public void onBackPressedSupport() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Puts the root fragment into the container. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Runs the action on the main thread after the work already queued. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
