package app.novel.base.settings.model;

/** The value of the "uninstall_retention_shortcuts_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class UninstallRetentionShortcutsV345Model {
}
