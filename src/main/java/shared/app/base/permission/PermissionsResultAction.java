/*
 * The callback pair given to PermissionsManager.requestPermissions; one of the two runs when that
 * request is settled.
 */
package shared.app.base.permission;

/** What to do once the asked permissions are granted, or one of them is denied. */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
