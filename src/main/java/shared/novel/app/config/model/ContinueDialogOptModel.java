package shared.novel.app.config.model;

/** The value of the "continue_dialog_opt_v375" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ContinueDialogOptModel {
}
