package app.main.base.config.model;

/** The value of the "delete_all_exit_app_dialog_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class DeleteAllExitAppDialogModel {
}
