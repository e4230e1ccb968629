/*
 * A pop-up slot named upgrade that inherits the default show and finishes at once.
 */
package lib.novel.biz.upgrade.popup;

import lib.novel.biz.popup.PopTask;

/** The app upgrade pop-up slot; nothing in this build fills it. */
public final class UpgradePopTask extends PopTask {
    @Override
    public String getName() {
        return "upgrade";
    }
}
