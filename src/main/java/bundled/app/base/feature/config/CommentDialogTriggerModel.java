package bundled.app.base.feature.config;

/** The value of the "comment_dialog_trigger_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CommentDialogTriggerModel {
}
