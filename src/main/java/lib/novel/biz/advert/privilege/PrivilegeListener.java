/*
 * Implementers write only onPrivilegeChanged. The default onPrivilegeChange drops the set of
 * changed IDs, so any change, even an empty set, leads to the same call.
 */
package lib.novel.biz.advert.privilege;

import java.util.Set;

import common.base.ext.privilege.listener.PrivilegeChangeListener;

/** Told when the user's ad privileges change, whichever changed. */
public interface PrivilegeListener extends PrivilegeChangeListener {
    void onPrivilegeChanged();

    @Override
    default void onPrivilegeChange(Set<String> changedPrivilegeIds) {
        onPrivilegeChanged();
    }
}
