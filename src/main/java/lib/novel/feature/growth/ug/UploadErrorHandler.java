/*
 * A stateless, shared error consumer for upload subscriptions. Passing it to subscribe keeps a
 * failure from reaching RxJava's default error handling.
 */
package lib.novel.feature.growth.ug;

import io.reactivex.functions.Consumer;
import lib.novel.base.util.Logger2;

/** A failed user growth upload is logged; the data stays unmarked and goes up next time. */
public final class UploadErrorHandler implements Consumer<Throwable> {
    public static final UploadErrorHandler instance = new UploadErrorHandler();

    private UploadErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) {
        // Logs under the tag "UgManager" with the throwable's text; nothing is rethrown.
        Logger2.error("UgManager", "upload failed: " + throwable);
    }
}
