package shared.app.base.config.model.ug;

/** The value of the "ug_withdraw_notify" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class UgWithdrawNotifyModel {
}
