// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions) com.hjq.permissions.fragment.PermissionFragment:
// the headless fragment that asks the system for runtime permissions (RequestMultiplePermissions) and opens the settings
// page of special permissions (StartActivityForResult), then reports what is granted and what is not.
package com.hjq.permissions.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PermissionFragment extends Fragment {

    private static final String TAG = "XXPermissions.PermissionFragment";

    private List<IPermission> mPermissions;
    private OnPermissionCallback mCallback;
    private final List<IPermission> mSpecialQueue = new ArrayList<>();
    private boolean mLaunched;

    private final ActivityResultLauncher<String[]> mDangerousLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            (Map<String, Boolean> result) -> requestNextSpecial());

    private final ActivityResultLauncher<Intent> mSpecialLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> requestNextSpecial());

    public PermissionFragment() {
    }

    public static void launch(@NonNull FragmentActivity activity, @NonNull List<IPermission> permissions,
                              @NonNull OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null || mCallback == null) {
            // recreated by the system without its request: nothing left to report to
            removeSelf();
            return;
        }
        if (mLaunched) return;
        mLaunched = true;
        Set<String> names = new LinkedHashSet<>();
        for (IPermission permission : mPermissions) {
            if (permission.isGrantedPermission(requireContext())) continue;
            if (permission instanceof StandardDangerousPermission) {
                names.addAll(((StandardDangerousPermission) permission).getRequestPermissionNames());
            } else {
                mSpecialQueue.add(permission);
            }
        }
        if (!names.isEmpty()) {
            mDangerousLauncher.launch(names.toArray(new String[0]));
        } else {
            requestNextSpecial();
        }
    }

    private void requestNextSpecial() {
        if (!isAdded()) return;
        while (!mSpecialQueue.isEmpty()) {
            IPermission permission = mSpecialQueue.remove(0);
            for (Intent intent : permission.getPermissionSettingIntents(requireContext())) {
                if (!requireContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                    mSpecialLauncher.launch(intent);
                    return;
                }
            }
        }
        finishRequest();
    }

    private void finishRequest() {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            if (permission.isGrantedPermission(requireContext())) granted.add(permission);
            else denied.add(permission);
        }
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        removeSelf();
        if (callback != null) callback.onResult(granted, denied);
    }

    private void removeSelf() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
