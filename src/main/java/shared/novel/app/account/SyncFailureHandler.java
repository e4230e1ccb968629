/*
 * An RxJava error consumer with one shared instance. On a failed migration it logs a warning,
 * reports the reason through MigrationReporter and shows a toast.
 */
package shared.novel.app.account;

import lib.novel.base.util.ToastUtils;
import e.books.reading.apps.R;
import io.reactivex.functions.Consumer;

/** A failed account migration: the user is told, and may confirm again later. */
public final class SyncFailureHandler implements Consumer<Throwable> {
    public static final SyncFailureHandler INSTANCE = new SyncFailureHandler();

    private SyncFailureHandler() {
    }

    @Override
    public void accept(Throwable throwable) {
        android.util.Log.w("UserMigrationManager", "sync user info failed: " + throwable.getMessage());
        // The throwable's message becomes the report's detail, and a null message leaves detail
        // out.
        shared.novel.app.account.report.MigrationReporter.INSTANCE.reportMigrationFailed(throwable.getMessage());
        ToastUtils.show(R.string.account_migration_failed_toast);
    }
}
