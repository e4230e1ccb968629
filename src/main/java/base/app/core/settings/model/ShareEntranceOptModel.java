package base.app.core.settings.model;

/** The value of the "share_entrance_opt_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ShareEntranceOptModel {
}
