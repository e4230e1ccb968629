package app.shared.novel.config.model;

/** The value of the "continue_dialog_style_opt_v380" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ContinueDialogStyleOptModel {
}
