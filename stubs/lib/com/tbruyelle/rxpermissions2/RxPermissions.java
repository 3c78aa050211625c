// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, 0.9 API: built on an Activity), which
// no registry serves. Only what utils/permission/PermissionManager.kt calls: requestEachCombined
// and isGranted, over Activity.checkSelfPermission and a headless Fragment that asks the system.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@SuppressWarnings("deprecation") // android.app.Fragment is the Fragment an android.app.Activity has
public class RxPermissions {

    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions2.RequestFragment";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one Permission per name, in the order given, then completes. Names already granted
     * need no dialog; the others are asked for together, and everything is emitted once the
     * system has answered. Subscribe on the main thread.
     */
    private Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (!isGranted(name)) {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                for (String name : permissions) {
                    emitter.onNext(new Permission(name, true, false));
                }
                emitter.onComplete();
                return;
            }
            requestFragment().request(missing.toArray(new String[0]), (names, results) -> {
                if (emitter.isDisposed()) {
                    return;
                }
                for (String name : permissions) {
                    int index = missing.indexOf(name);
                    if (index < 0) {
                        emitter.onNext(new Permission(name, true, false));
                        continue;
                    }
                    boolean granted = index < results.length && results[index] == PackageManager.PERMISSION_GRANTED;
                    emitter.onNext(new Permission(name, granted,
                            !granted && activity.shouldShowRequestPermissionRationale(name)));
                }
                emitter.onComplete();
            });
        });
    }

    /**
     * Emits one Permission for the whole request, once the system has answered: granted when all
     * names are, with a rationale when any denied name has one.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().map(results -> {
            boolean granted = true;
            boolean rationale = false;
            for (Permission permission : results) {
                granted &= permission.granted;
                rationale |= permission.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    interface ResultCallback {
        void onResult(String[] permissions, int[] grantResults);
    }

    /** A view-less Fragment: it asks the system for permissions and receives the answers. */
    public static class RequestFragment extends Fragment {

        private final SparseArray<ResultCallback> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        public RequestFragment() {
            setRetainInstance(true);
        }

        void request(String[] permissions, ResultCallback callback) {
            int requestCode = nextRequestCode++ & 0xff;
            pending.put(requestCode, callback);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ResultCallback callback = pending.get(requestCode);
            if (callback != null) {
                pending.remove(requestCode);
                callback.onResult(permissions, grantResults);
            }
        }
    }
}
