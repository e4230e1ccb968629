/*
 * Keeps a single list of pending permission requests, each pairing the permissions it asked for
 * with the action to run. requestPermissions either runs the action at once or queues it and asks
 * the system. The page must forward the system's answer to notifyPermissionsChange, which settles
 * every pending request that the answer decides and leaves the rest queued. Both methods are
 * synchronized on the single instance.
 */
package shared.app.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and, when the page reports the answer, tells the pending actions
 * whether all they asked for was granted.
 */
public final class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    /**
     * Every request uses this one code, so the answer cannot be matched to one request and every
     * pending request is checked against it.
     */
    private static final int REQUEST_CODE = 1;

    private final List<Pending> pending = new ArrayList<>();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * When every permission is already held, the action runs at once and nothing is queued or
     * asked.
     */
    public synchronized void requestPermissions(Activity activity, String[] permissions, PermissionsResultAction action) {
        if (hasAllPermissions(activity, permissions)) {
            action.onGranted();
            return;
        }
        pending.add(new Pending(permissions, action));
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public synchronized void notifyPermissionsChange(Activity activity, String[] permissions, int[] results) {
        List<Pending> done = new ArrayList<>();
        for (Pending request : pending) {
            String denied = null;
            // Only indexes present in both arrays are read. A denial counts against a request only
            // if that request asked for that permission, and only the first such denial is
            // reported.
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED && request.asks(permissions[i])) {
                    denied = permissions[i];
                    break;
                }
            }
            if (denied != null) {
                request.action.onDenied(denied);
                done.add(request);
            } else if (hasAllPermissions(activity, request.permissions)) {
                request.action.onGranted();
                done.add(request);
            }
        }
        // Finished requests are removed after the loop, because removing them while iterating
        // would break the iteration.
        pending.removeAll(done);
    }

    private static final class Pending {
        final String[] permissions;
        final PermissionsResultAction action;

        Pending(String[] permissions, PermissionsResultAction action) {
            this.permissions = permissions;
            this.action = action;
        }

        boolean asks(String permission) {
            for (String p : permissions) {
                if (p.equals(permission)) {
                    return true;
                }
            }
            return false;
        }
    }
}
