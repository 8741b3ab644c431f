/*
 * Requests Android runtime permissions and reports, as a single Boolean, whether all of them were
 * granted. request answers at once when everything is already granted or the platform has no
 * runtime prompts. Otherwise it attaches a headless fragment to the activity, and that fragment
 * asks the system. The fragment holds the PublishSubject until onRequestPermissionsResult arrives,
 * then emits the result and completes.
 */
package com.seldenix.space.zh.utils.permissions;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限申请（RxJava 方式）：request(...) 发出一个 Boolean，全部授权为 true
 */
public class RxPermissions {

    /**
     * Fragment tag, so repeated calls find the same fragment instead of adding another.
     */
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * 申请权限，全部已授权时直接发出 true
     */
    public Observable<Boolean> request(final String... permissions) {
        // Below API 23 there is no runtime prompt, so the answer is true without asking.
        if (isAllGranted(permissions) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Observable.just(true);
        }
        RxPermissionsFragment fragment = getFragment();
        if (fragment == null) {
            // When no fragment can be attached, false is returned instead of a stream that would
            // never emit.
            return Observable.just(false);
        }
        // A PublishSubject emits only to current subscribers, so the caller must subscribe before
        // the system dialog returns.
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.request(permissions, subject);
        return subject;
    }

    private boolean isAllGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) fragment;
        }
        // After the state is saved, a fragment transaction would be refused, so the caller gets
        // false.
        if (fragmentManager.isStateSaved()) {
            return null;
        }
        RxPermissionsFragment permissionsFragment = new RxPermissionsFragment();
        // commitNow attaches the fragment immediately, so requestPermissions can be called on it
        // straight away.
        fragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNowAllowingStateLoss();
        return permissionsFragment;
    }

    /**
     * 无界面的 Fragment，用来接收权限申请结果
     */
    public static class RxPermissionsFragment extends Fragment {

        /**
         * Used to ignore results that belong to other requests on this fragment.
         */
        private static final int PERMISSIONS_REQUEST_CODE = 42;
        private PublishSubject<Boolean> mSubject;

        void request(String[] permissions, PublishSubject<Boolean> subject) {
            // Only one pending subject is held; a second request before the result arrives
            // replaces it.
            mSubject = subject;
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != PERMISSIONS_REQUEST_CODE || mSubject == null) {
                return;
            }
            // An empty grantResults array, which Android delivers when a request is interrupted,
            // counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            PublishSubject<Boolean> subject = mSubject;
            // Cleared before emitting, so a subscriber that calls request again installs its own
            // subject without it being wiped.
            mSubject = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
