/*
 * Every public method sends the same account_migration event and differs only in its action
 * string. Only a failure adds a detail, which is the reason.
 */
package shared.novel.app.account.report;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the steps of an account migration. */
public final class MigrationReporter {
    public static final MigrationReporter INSTANCE = new MigrationReporter();

    private MigrationReporter() {
    }

    private void report(String action, String detail) {
        JSONObject params = new JSONObject();
        try {
            params.put("action", action);
            // A null detail leaves the key out. Putting strings under fixed non-null keys does not
            // throw, so the catch is there only because put declares JSONException.
            if (detail != null) {
                params.put("detail", detail);
            }
        } catch (JSONException ignored) {
        }
        AppLogNewUtils.onEventV3("account_migration", params);
    }

    public void reportPopupShow() {
        report("popup_show", null);
    }

    public void reportConfirmClick() {
        report("confirm", null);
    }

    public void reportCancelClick() {
        report("cancel", null);
    }

    public void reportMigrationSuccess() {
        report("success", null);
    }

    public void reportMigrationFailed(String reason) {
        report("fail", reason);
    }
}
