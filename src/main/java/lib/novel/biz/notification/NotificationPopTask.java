/*
 * Contributes only its name, notification, to PopTask; all other behavior is inherited.
 */
package lib.novel.biz.notification;

import lib.novel.biz.popup.PopTask;

/** The notification permission pop-up slot; nothing in this build fills it. */
public final class NotificationPopTask extends PopTask {
    @Override
    public String getName() {
        return "notification";
    }
}
