/*
 * A callback for changes to the set of privileges a user holds.
 */
package common.base.ext.privilege.listener;

import java.util.Set;

/** Told when the user's privileges change; gets the ids of the privileges that changed. */
public interface PrivilegeChangeListener {
    void onPrivilegeChange(Set<String> changedPrivilegeIds);
}
