package com.renvavia.yykf.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.renvavia.yykf.common.interf.Executor;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action that needs runtime permissions. Already granted: the action runs at once.
 * Otherwise the missing permissions are asked for through a headless fragment, and the action runs
 * once all are granted; a refusal shows a hint naming the permissions and the feature.
 */
public class RxpermissionsUtil {
    private static final String FRAGMENT_TAG = "RxpermissionsUtil";

    /**
     * @param permissionNames shown to the user, e.g. "[相机][录音]"
     * @param feature         the feature that needs them, e.g. "视频问诊"
     */
    public static void applyPermission(FragmentActivity activity, String permissionNames, String feature,
                                       Executor executor, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            executor.execute();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = missing.toArray(new String[0]);
        fragment.mDeniedHint = String.format("请允许%s权限，才能使用%s", permissionNames, feature);
        fragment.mExecutor = executor;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Asks once when added, reports the result, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5e;
        String[] mPermissions;
        String mDeniedHint;
        Executor mExecutor;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // Recreated by the system without its request: nothing to ask.
                remove();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                mExecutor.execute();
            } else if (getContext() != null) {
                Toast.makeText(getContext(), mDeniedHint, Toast.LENGTH_SHORT).show();
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
